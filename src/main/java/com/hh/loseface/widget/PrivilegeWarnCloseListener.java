/*
 * Click handler that dismisses the PrivilegeWarnDialog it was constructed with, used for that
 * dialog's close icon.
 */
package com.hh.loseface.widget;

import android.view.View;

class PrivilegeWarnCloseListener implements View.OnClickListener {
	final PrivilegeWarnDialog warnDialog;

	PrivilegeWarnCloseListener(PrivilegeWarnDialog warnDlg) {
		this.warnDialog = warnDlg;
	}

	@Override
	public void onClick(View v) {
		
			warnDialog.dismiss();
	}
}
