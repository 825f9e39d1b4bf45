/*
 * Handles the empty placeholder's button: it opens SeekPsActivity through ActivityUtils using the
 * dialog's context, then dismisses the dialog.
 */
package com.hh.loseface.widget;

import android.content.Intent;
import android.view.View;

import app.util.ActivityUtils;
import com.hh.loseface.activity.SeekPsActivity;

class MyPsTryNowListener implements View.OnClickListener {
	final MyPsDialog dialog;

	MyPsTryNowListener(MyPsDialog myPsDialog) {
		dialog = myPsDialog;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(dialog.mContext, SeekPsActivity.class);
		ActivityUtils.start(dialog.mContext, intent);
		dialog.dismiss();
	}
}
