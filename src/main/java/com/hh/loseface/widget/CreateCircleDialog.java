/*
 * Centered, transparent-styled dialog with a create-circle button whose clicks go through
 * CreateCircleClickListener to the listener stored here. The constructor already shows the dialog.
 * The listener is read on each click rather than at construction, so one set after the dialog
 * appears still receives clicks.
 */
package com.hh.loseface.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;

import listener.DialogButtonListener;
import com.hh.loseface.AppConstants;
import com.hh.loseface.base.BaseDialog;
import com.rongc.dmx.R;

public class CreateCircleDialog extends BaseDialog {

	/**
	 * Package-visible so CreateCircleClickListener can read it on every click; it is null until
	 * setOnClickListener is called.
	 */
	DialogButtonListener checkedListener;

	public CreateCircleDialog(Context context) {
		super(context, R.style.CenterDialog_transparency);
		View view = mLayoutInflater.inflate(R.layout.dialog_create_circle,
				null);
		view.findViewById(R.id.btn_create_circle).setOnClickListener(
                new CreateCircleClickListener(this));
		setContentView(view);
		Window window = getWindow();
		window.setGravity(Gravity.CENTER);
		// Width is three quarters of the screen width and height wraps the content, for example
		// 810 px wide on a 1080 px screen.
		window.setLayout(AppConstants.mScreenWidth * 3 / 4,
				LayoutParams.WRAP_CONTENT);
		show();
	}

	public void setOnClickListener(DialogButtonListener checkedListener) {
		this.checkedListener = checkedListener;
	}

}
