/*
 * Drives the feedback dialog that ShareSuccessListener creates. The first button closes the
 * dialog. The second button opens FeedbackActivity and leaves the dialog open.
 */
package com.hh.loseface.activity;

import listener.DialogButtonListener;
import app.util.ActivityUtils;

class FeedbackDialogListener implements DialogButtonListener {
	final ShareSuccessListener shareSuccessListener;
	 FeedbackDialogListener(ShareSuccessListener shareSuccessListener) {
		this.shareSuccessListener=shareSuccessListener;
	}
	
	public void firstBtnClicked() { 
		shareSuccessListener.activity.shareFeedbackDialog.dismiss();
	}

	public void secondBtnClicked() { 
		ActivityUtils.start(shareSuccessListener.activity, FeedbackActivity.class);
	} 
}
