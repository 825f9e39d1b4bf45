// Stands in for xUtils 2 (com.lidroid.xutils.util.LogUtils).
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {

	public static void e(String content, Throwable tr) {
		// This logs under the fixed tag xUtils, where xUtils 2 builds the tag from the calling
		// class and method.
		Log.e("xUtils", content, tr);
	}
}
