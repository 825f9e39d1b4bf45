/*
 * Close-button handler for SignInDialog; dismissing the dialog is its only effect, and no listener
 * is notified.
 */
package com.hh.loseface.widget;

import android.view.View;

class SignInCloseListener implements View.OnClickListener {
	final SignInDialog dialog;

	SignInCloseListener(SignInDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
