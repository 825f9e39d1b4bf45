/*
 * Centered dialog with two text buttons whose clicks go to a DialogButtonListener when one is set;
 * without one, either button just closes the dialog.
 */
package com.hh.loseface.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.TextView;

import listener.DialogButtonListener;
import com.hh.loseface.AppConstants;
import com.hh.loseface.base.BaseDialog;
import com.rongc.dmx.R;

public class TwoButtonDialog extends BaseDialog implements View.OnClickListener{
	
/**
 * Optional; null means each button falls back to dismissing the dialog.
 */
private DialogButtonListener checkedListener;
	
	private TextView tv_first, tv_second;

	public TwoButtonDialog(Context context) {
		super(context, R.style.CenterDialog);
		View v = mLayoutInflater.inflate(R.layout.dialog_2btn_dialog_ver, null);
		tv_first = (TextView) v.findViewById(R.id.tv_first);
		tv_second = (TextView) v.findViewById(R.id.tv_second);
		setContentView(v);
		Window window = getWindow();
		// Width is three quarters of the screen width; height wraps the layout.
		window.setLayout(AppConstants.mScreenWidth * 3/4, LayoutParams.WRAP_CONTENT);
		tv_first.setOnClickListener(this);
		tv_second.setOnClickListener(this);
	}

	public void setOnCheckedListener(DialogButtonListener checkedListener) {
		this.checkedListener = checkedListener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_first:
			// With a listener set, the dialog is not dismissed here, so the listener must close it
			// if it should go away.
			if(checkedListener != null) checkedListener.firstBtnClicked();
			else dismiss();
			break;
		case R.id.tv_second:
			if(checkedListener != null) checkedListener.secondBtnClicked();
			else dismiss();
			break;

		default:
			break;
		}
	}

}
