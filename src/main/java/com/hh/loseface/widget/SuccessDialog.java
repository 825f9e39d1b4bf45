/*
 * A non-cancelable confirmation dialog that shows itself as soon as it is built. Its OK button
 * goes to SuccessDialogClickListener, which reads checkedListener at click time, so
 * setOnclickListener still takes effect after construction.
 */
package com.hh.loseface.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;

import com.hh.loseface.AppConstants;
import com.hh.loseface.base.BaseDialog;
import com.rongc.dmx.R;

import listener.DialogButtonListener;

public class SuccessDialog extends BaseDialog {
	DialogButtonListener checkedListener;

	public SuccessDialog(Context context) {
		super(context, R.style.CenterDialog);

		View view = mLayoutInflater.inflate(R.layout.dialog_success, null);

		view.findViewById(R.id.tv_ok).setOnClickListener(new SuccessDialogClickListener(this,context));

		setContentView(view);

		Window dialogWindow = getWindow();
        dialogWindow.setLayout(AppConstants.mScreenWidth * 3 / 4, LayoutParams.WRAP_CONTENT);
		// The back key and touches outside the dialog do not close it.
		setCancelable(false);

		show();
	}

	public void setOnclickListener(DialogButtonListener checkedListener) {
		this.checkedListener = checkedListener;
	}
}
