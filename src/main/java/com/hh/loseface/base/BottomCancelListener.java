/*
 * Dismisses the BottomActionDialog it was built with when the cancel view is tapped.
 */
package com.hh.loseface.base;

import android.view.View;

final class BottomCancelListener implements View.OnClickListener {

	BottomCancelListener(BottomActionDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

	private final BottomActionDialog dialog;

}
