/*
 * Date picker dialog. The constructor inflates the layout and makes the right button dismiss the
 * dialog. showDateDialog seeds the picker from a dash-separated text, wraps the caller's label
 * callback in a DatePickerCancelListener on the left button, and shows the dialog. It replaces the
 * left button's listener on each call, so the most recent callback is the one used.
 */
package com.hh.loseface.widget;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import listener.OnLabelSelectedListener;
import com.hh.loseface.base.BaseDialog;
import com.rongc.dmx.R;

public class DatePickerDialog extends BaseDialog {

	DatePicker datePicker;
	private Context mContext;
	private TextView tv_left_btn;

	public DatePickerDialog(final Context context) {
		super(context, R.style.CenterDialog);
		mContext = context;
		View view = mLayoutInflater.inflate(R.layout.dialog_datepicker, null);
		setContentView(view);
		getWindow().setBackgroundDrawableResource(R.drawable.dialog_bottom_bg);
		datePicker = (DatePicker) view.findViewById(R.id.datepicker);
		tv_left_btn = (TextView) view.findViewById(R.id.tv_left_btn);
		findViewById(R.id.tv_right_btn).setOnClickListener(
                new DatePickerDismissListener(this));
	}

	public void showDateDialog(Context context, String defalutText,
			final OnLabelSelectedListener onLabelSelectedListener) {
		// Text that is null or has no dash leaves the picker on whatever date it already holds.
		if (defalutText != null && defalutText.contains("-")) {
			String[] strDate = defalutText.split("-");
			if (strDate != null && strDate.length > 2) {
				// Parts that are not numbers make parseInt throw NumberFormatException out of this
				// method before the dialog is shown.
				int year = Integer.parseInt(strDate[0]);
				// DatePicker months are zero-based, so "1990-05-20" yields month 4, which the
				// picker shows as May.
				int month = Integer.parseInt(strDate[1]) - 1;
				int day = Integer.parseInt(strDate[2]);
				datePicker.init(year, month, day, null);
			} else {
				datePicker.init(2000, 1, 1, null);
			}
		}
		tv_left_btn.setOnClickListener(new DatePickerCancelListener(this, onLabelSelectedListener));
		show();
	}
}
