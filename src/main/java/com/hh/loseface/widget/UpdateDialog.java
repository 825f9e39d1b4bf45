/*
 * A version-update prompt showing info.desc. An update counts as forced when info.isForce prints
 * as "1", which changes the first button's label to quitting the app. Both branches make the
 * dialog non-cancelable, and UpdateDialogListener handles the buttons.
 */
package com.hh.loseface.widget;

import android.content.Context;
import android.view.View;

import com.hh.loseface.base.TwoButtonDialog;

import app.model.UpdateInfo;

public class UpdateDialog extends TwoButtonDialog implements View.OnClickListener {

	public UpdateDialog(Context context, UpdateInfo info) {
		super(context);

		if (isForce(context, info)) {
			setCancelable(false);
			init("版本更新", info.desc, "退出应用", "立即更新");
		} else {
            init("版本更新", info.desc, "暂不更新", "立即更新");
			setCancelable(false);
		}
		setOnCheckedListener(new UpdateDialogListener(this, info, context));
	}

	final boolean isForce(Context context, UpdateInfo info) {
		return String.valueOf(info.isForce).equals("1");
	}


}
