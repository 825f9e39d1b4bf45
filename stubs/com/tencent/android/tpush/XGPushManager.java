// Stands in for Tencent XG push (com.tencent.android.tpush.XGPushManager): registration is accepted at once and
// logged with the account it was made for; pushes reach the app through the callback set here.
package com.tencent.android.tpush;

import android.content.Context;
import android.util.Log;

public class XGPushManager {
	static XGPushNotifactionCallback notifactionCallback;

	public static void registerPush(Context context) {
		// This only logs, while the XG SDK registers the device with its servers to get a token.
		Log.d("XGPushManager", "registerPush " + context.getPackageName());
	}

	public static void registerPush(Context context, String account) {
		Log.d("XGPushManager", "registerPush " + context.getPackageName() + " account " + account);
	}

	public static void setNotifactionCallback(XGPushNotifactionCallback callback) {
		notifactionCallback = callback;
	}
}
