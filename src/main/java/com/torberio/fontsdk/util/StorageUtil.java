/*
 * Wraps Environment calls about external storage: its root path and whether it can be written.
 * isStorageAvailable combines the mount state with a write check on the directory.
 */
package com.torberio.fontsdk.util;

import android.os.Environment;

import java.io.File;

public class StorageUtil {

	/**
	 * The external storage directory; the helper's folders are under it.
	 */
	public static String getStoragePath() {
		return Environment.getExternalStorageDirectory().getPath();
	}

	/**
	 * True when external storage is mounted for writing.
	 */
	public static boolean isSdCardAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * True when external storage is mounted and its directory can be written.
	 */
	public static boolean isStorageAvailable() {
		// Both conditions must hold. Storage that is mounted but not writable for this app, for
		// example without the storage permission, gives false.
		return isSdCardAvailable() && new File(getStoragePath()).canWrite();
	}
}
