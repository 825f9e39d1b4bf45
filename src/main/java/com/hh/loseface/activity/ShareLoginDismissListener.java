package com.hh.loseface.activity;

import android.content.DialogInterface;

import app.util.LoginManager;

/**
 * Decides the screen state when the share login dialog closes. If that dialog is no longer showing
 * and there is no logged-in user, it restores the state with the first flag true, as is also done
 * after an upload or release failure. Otherwise it shows the not-logged-in failure message.
 */
class ShareLoginDismissListener implements DialogInterface.OnDismissListener {
	final ShareContinueActivity activity;
 
	ShareLoginDismissListener(ShareContinueActivity shareContinueActivity) {
		this.activity=shareContinueActivity;
	}
	
	public void onDismiss(DialogInterface dialog) {
		if (!activity.shareLoginDialog.isShowing() && !LoginManager.getinstance().hasLogin()) {
			activity.showPublicState(true, false, "", 0);
		} else {
			activity.showPublicState(false, false, "发布失败,未登录！", 0);
		}
	}
}
