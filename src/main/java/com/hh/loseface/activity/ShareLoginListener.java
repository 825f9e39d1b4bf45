package com.hh.loseface.activity;

import listener.DialogButtonListener;
import app.util.LoginManager;

/**
 * Handles the share login prompt. The first button closes the prompt and starts the login UI, with
 * ShareLoginCallback resuming the upload on success. The second button has no action.
 */
class ShareLoginListener implements DialogButtonListener {
	final ShareContinueActivity activity;
	
	ShareLoginListener(ShareContinueActivity shareContinueActivity) {
		this.activity=shareContinueActivity;
	}
	
	public void firstBtnClicked() {
		// The prompt is dismissed before login starts, so its dismiss listener runs while the
		// login is still pending.
		activity.shareLoginDialog.dismiss();
		LoginManager.getinstance().loginWithUi(activity, new ShareLoginCallback(this));
	}

	public void secondBtnClicked() { 
	} 
}
