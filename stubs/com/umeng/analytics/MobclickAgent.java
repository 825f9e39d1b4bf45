// Stands in for Umeng analytics (com.umeng.analytics.MobclickAgent): sends nothing, logs what it was told.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.social.UMPlatformData;

public class MobclickAgent {
	private static final String TAG = "MobclickAgent";

	/**
	 * No session is timed between onResume and onPause here, unlike Umeng, which times each one.
	 */
	public static void onResume(Context context) {
		Log.d(TAG, "onResume " + context.getClass().getName());
	}

	public static void onPause(Context context) {
		Log.d(TAG, "onPause " + context.getClass().getName());
	}

	public static void updateOnlineConfig(Context context) {
		Log.d(TAG, "updateOnlineConfig");
	}

	public static void onSocialEvent(Context context, UMPlatformData data) {
		Log.d(TAG, "onSocialEvent " + data);
	}
}
