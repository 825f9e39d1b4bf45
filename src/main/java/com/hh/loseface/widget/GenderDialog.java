/*
 * Bottom action sheet offering two gender choices, male then female, built by passing the labels
 * to initActionLayout.
 */
package com.hh.loseface.widget;

import android.content.Context;

import com.hh.loseface.base.BottomActionDialog;

public class GenderDialog extends BottomActionDialog {

	public GenderDialog(Context context) {
		super(context);

		initActionLayout(new String[] { "男", "女"});
	}
}
