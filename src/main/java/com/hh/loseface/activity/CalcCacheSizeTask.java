/*
 * Works out the combined on-disk size of two cache directories and hands the display step to the
 * UI thread. It adds the byte counts from ZipUtils.getDirSize for both folders and formats the
 * total with StorageUtils.size. The result is stored in the activity's shared cacheSize field.
 * ShowCacheSizeTask, which is posted with runOnUiThread, then reads that field and shows it.
 */
package com.hh.loseface.activity;

import java.io.File;

import app.util.StorageUtils;
import app.util.ZipUtils;

class CalcCacheSizeTask implements Runnable {
	final SettingActivity activity; 
	private final File btUtilcacheFile;
	private final File imageloaderCacheFile;

	CalcCacheSizeTask(SettingActivity settingActivity, File btUtilcacheFile, File imageloaderCacheFile) {
		this.activity=settingActivity;
		this.btUtilcacheFile = btUtilcacheFile;
		this.imageloaderCacheFile = imageloaderCacheFile;
	}

	public void run() {
		// The two directory sizes are added before formatting, so the activity receives one
		// combined string rather than two.
		activity.cacheSize = StorageUtils.size(ZipUtils.getDirSize(btUtilcacheFile)+ZipUtils.getDirSize(imageloaderCacheFile));
		// View updates are posted with runOnUiThread because views may only be touched on the UI
		// thread.
		activity.runOnUiThread(new ShowCacheSizeTask(this));
	}
}
