/*
 * Handles the two buttons of the clear-cache dialog. The first button only closes the dialog. The
 * second wipes both image disk caches and resets the displayed and stored size to zero before
 * closing.
 */
package com.hh.loseface.activity;

import listener.DialogButtonListener;
import com.hh.loseface.AppConstants;
import com.hh.loseface.widget.ClearCacheDialog;

class ClearCacheListener implements DialogButtonListener {
	final SettingActivity activity;
	private final ClearCacheDialog clearCacheDialog;
	 
	ClearCacheListener(SettingActivity settingActivity,ClearCacheDialog clearCacheDialog) {
		this.activity=settingActivity;
		this.clearCacheDialog=clearCacheDialog;
	}
	
	public void firstBtnClicked() { 
		clearCacheDialog.dismiss();
	}
	
	public void secondBtnClicked() {
		// Both caches are cleared because the displayed size is the sum of both directories.
		AppConstants.getBitmapUtils(activity).clearDiskCache();
		activity.imageLoader.clearDiskCache();
		activity.tv_cache_size.setText("0.0M");
		// cacheSize is reset as well as the text, so a later ShowCacheSizeTask run shows the same
		// value.
		activity.cacheSize = "0.0M";
		clearCacheDialog.dismiss();
	}  
}
