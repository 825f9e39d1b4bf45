package com.hh.loseface.activity;

import android.widget.CompoundButton;

/**
 * Copies the publish checkbox state straight into imageMsgEntity.isPublsh, so that flag always
 * follows the latest toggle.
 */
class PublishCheckListener implements CompoundButton.OnCheckedChangeListener {
	final SharePreviewActivity activity; 
	PublishCheckListener(SharePreviewActivity sharePreviewActivity) {
		this.activity=sharePreviewActivity;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.imageMsgEntity.isPublsh = isChecked;
	}
}
