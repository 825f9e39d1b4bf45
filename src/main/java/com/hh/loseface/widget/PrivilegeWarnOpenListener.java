/*
 * Click handler for the privilege warning's open button: it starts UserPrivilegeActivity from the
 * dialog's context, then dismisses the dialog.
 */
package com.hh.loseface.widget;

import android.view.View;

import app.util.ActivityUtils;
import com.hh.loseface.activity.UserPrivilegeActivity;

class PrivilegeWarnOpenListener implements View.OnClickListener {
	final PrivilegeWarnDialog warnDialog;

	PrivilegeWarnOpenListener(PrivilegeWarnDialog warnDlg) {
		this.warnDialog = warnDlg;
	}

	@Override
	public void onClick(View v) {
		
			// The dialog's context is used for the launch before dismiss(), so the activity start
			// does not depend on the dialog still showing.
			ActivityUtils.start(warnDialog.mContext, UserPrivilegeActivity.class);
			warnDialog.dismiss();
		
	}
}
