/*
 * Debug and error logging to Android's log under one fixed tag.
 */
package com.torberio.fontsdk.util;

import android.util.Log;

public class LogUtil {

	private static final String TAG = "fontsdk";

	public static void log(String message) {
		// String.valueOf turns a null message into the text "null", so logging never fails on
		// null.
		Log.d(TAG, String.valueOf(message));
	}

	public static void logError(String message) {
		Log.e(TAG, String.valueOf(message));
	}
}
