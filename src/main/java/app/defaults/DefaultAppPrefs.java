/*
 * Reads and writes the default-app settings in one private SharedPreferences file. Each method
 * reopens that file through prefs(), and the reads and writes use separate keys.
 */
package app.defaults;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored default-app choices: home and browser packages, the mode and the app list.
 */
class DefaultAppPrefs {
	private static final String NAME = "default_apps";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	/**
	 * A missing key gives "", never null.
	 */
	static String getHomePackage(Context context) {
		return prefs(context).getString("home_package", "");
	}

	static String getBrowserPackage(Context context) {
		return prefs(context).getString("browser_package", "");
	}

	/**
	 * commit() writes synchronously before returning, and its boolean result is ignored.
	 */
	static void setMode(Context context, String mode) {
		prefs(context).edit().putString("mode", mode).commit();
	}

	static void setAppList(Context context, String appList) {
		prefs(context).edit().putString("app_list", appList).commit();
	}
}
