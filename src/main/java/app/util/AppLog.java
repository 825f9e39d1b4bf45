/*
 * Thin logging front end over android.util.Log that drops every call unless AppConstants.Debug was
 * true when the class loaded; the one-argument forms delegate with the fixed tag.
 */
package app.util;

import android.util.Log;

public class AppLog {

	private static final boolean DEBUG = com.hh.loseface.AppConstants.Debug;
	private static final String Tag = "loseface";

	public static void d(String msg) {
		d(Tag, msg);
	}

	public static void i(String msg) {
		i(Tag, msg);
	}

	public static void w(String msg) {
		w(Tag, msg);
	}

	public static void e(String msg) {
		e(Tag, msg);
	}

	/**
	 * String.valueOf makes a null message print as the text null instead of failing.
	 */
	public static void d(String tag, String msg) {
		if (DEBUG)
			Log.d(tag, String.valueOf(msg));
	}

	public static void i(String tag, String msg) {
		if (DEBUG)
			Log.i(tag,String.valueOf(msg));
	}

	public static void w(String tag, String msg) {
		if (DEBUG)
			Log.w(tag, String.valueOf(msg));
	}

	public static void e(String tag, String msg) {
		if (DEBUG)
			Log.e(tag, String.valueOf(msg));
	}

}
