/*
 * Get-more handler for SignInDialog: it tries to open UserTaskActivity, ignores any exception from
 * the launch, and dismisses the dialog whether or not the launch succeeded.
 */
package com.hh.loseface.widget;

import android.view.View;

import com.hh.loseface.activity.UserTaskActivity;

import app.util.ActivityUtils;

class SignInTaskClickListener implements View.OnClickListener {
	final SignInDialog dialog;

	SignInTaskClickListener(SignInDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		try {
			ActivityUtils.start(dialog.mContext, UserTaskActivity.class);
		} catch (Exception e) {
		}
		dialog.dismiss();
	}
}
