/*
 * Bottom action sheet listing five report reasons from actionString.
 */
package com.hh.loseface.widget;

import android.content.Context;

import com.hh.loseface.base.BottomActionDialog;

public class ReportReasonDialog extends BottomActionDialog {

	String[] actionString = {"色情", "广告", "政治", "抄袭", "其他"};
	public ReportReasonDialog(Context context) {
		super(context);

		initActionLayout(actionString);
	}
	
	/**
	 * Returns the field itself, not a copy: the same array that was handed to initActionLayout.
	 */
	public String[] getActionString() {
		return actionString;
	}
}
