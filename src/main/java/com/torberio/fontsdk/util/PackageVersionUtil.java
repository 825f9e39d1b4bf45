/*
 * Queries PackageManager for another app by package name. NameNotFoundException is turned into
 * false, or into a version code of -1, instead of being thrown.
 */
package com.torberio.fontsdk.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageVersionUtil {

	public static boolean isInstalled(Context context, String packageName) {
		try {
			// Flags 0 asks for the basic package info only. Reaching the next line means the
			// package exists.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * The installed version code; -1 when the package is not installed.
	 */
	public static int getVersionCode(Context context, String packageName) {
		try {
			return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return -1;
		}
	}
}
