/*
 * Shows a two-button confirm dialog with a title, a description and left and right buttons; it is
 * already visible when either constructor returns. One constructor sizes it to three quarters of
 * the screen width, and the other pins it to the top at a given vertical offset and nine tenths of
 * the width. An init overload then fills in the texts, and the one-button overload hides the right
 * button and its divider. Button taps go to the DialogButtonListener if one is set, and otherwise
 * just dismiss the dialog.
 */
package com.hh.loseface.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.StringUtils;

import listener.DialogButtonListener;

import com.hh.loseface.AppConstants;
import com.rongc.dmx.R;

public class TwoButtonDialog extends BaseDialog implements
		android.view.View.OnClickListener {

	private TextView tv_title, tv_desc, tv_right_btn, tv_left_btn;

	private ImageView iv_line_ver;

	private DialogButtonListener checkedListener;

	public TwoButtonDialog(Context context) {
		super(context, R.style.CenterDialog);
		View contentView = mLayoutInflater.inflate(
				R.layout.dialog_2btn_dialog_hor, null);
		tv_title = (TextView) contentView.findViewById(R.id.tv_title);
		tv_desc = (TextView) contentView.findViewById(R.id.tv_desc);
		tv_right_btn = (TextView) contentView.findViewById(R.id.tv_right_btn);
		iv_line_ver = (ImageView) contentView.findViewById(R.id.iv_line_ver);
		tv_left_btn = (TextView) contentView.findViewById(R.id.tv_left_btn);

		setContentView(contentView);

		Window window = getWindow();
		// The width comes from AppConstants.mScreenWidth, which must already hold the screen
		// width. For example, 1080 * 3 / 4 gives 810 pixels.
		window.setLayout(AppConstants.mScreenWidth * 3 / 4,
				WindowManager.LayoutParams.WRAP_CONTENT);

		tv_right_btn.setOnClickListener(this);
		tv_left_btn.setOnClickListener(this);

		show();
	}

	public TwoButtonDialog(Context context, int offsetY) {
		super(context, R.style.CenterDialog);
		View contentView = mLayoutInflater.inflate(
				R.layout.dialog_2btn_dialog_hor, null);
		tv_title = (TextView) contentView.findViewById(R.id.tv_title);
		tv_desc = (TextView) contentView.findViewById(R.id.tv_desc);
		tv_right_btn = (TextView) contentView.findViewById(R.id.tv_right_btn);
		iv_line_ver = (ImageView) contentView.findViewById(R.id.iv_line_ver);
		tv_left_btn = (TextView) contentView.findViewById(R.id.tv_left_btn);

		setContentView(contentView);

		Window window = getWindow();
		// lp.y only takes effect once it is written back through setAttributes. With TOP gravity
		// it is the distance down from the top edge, so an offsetY of 200 places the dialog 200
		// pixels below the top.
		WindowManager.LayoutParams lp = window.getAttributes();
		window.setGravity(Gravity.TOP);
		window.setLayout(AppConstants.mScreenWidth * 9 / 10,
				WindowManager.LayoutParams.WRAP_CONTENT);
		lp.y = offsetY;
		window.setAttributes(lp);

		tv_right_btn.setOnClickListener(this);
		tv_left_btn.setOnClickListener(this);

		show();
	}

	/**
	 * A resource id of 0 keeps the layout's own text. Hiding the right button and the vertical
	 * divider leaves the left button as the only action.
	 */
	protected void init(int titleRes, int descRes, int leftRes) {
		if (titleRes != 0) {
			tv_title.setText(titleRes);
		}
		if (descRes != 0) {
			tv_desc.setText(descRes);
		}
		if (leftRes != 0) {
			tv_left_btn.setText(leftRes);
		}
		iv_line_ver.setVisibility(View.GONE);
		tv_right_btn.setVisibility(View.GONE);
	}

	protected void init(int titleRes, int descRes, int leftRes, int rightRes) {
		if (titleRes != 0) {
			tv_title.setText(titleRes);
		}
		if (descRes != 0) {
			tv_desc.setText(descRes);
		}
		if (leftRes != 0) {
			tv_left_btn.setText(leftRes);
		}
		if (rightRes != 0) {
			tv_right_btn.setText(rightRes);
		}
	}

	/**
	 * Any string that StringUtils.isEmpty accepts leaves the current text in place, so callers can
	 * pass an empty string to keep a default.
	 */
	protected void init(String str_title, String str_desc, String str_left,
			String str_right) {
		if (!StringUtils.isEmpty(str_title)) {
			tv_title.setText(str_title);
		}
		if (!StringUtils.isEmpty(str_desc)) {
			tv_desc.setText(str_desc);
		}
		if (!StringUtils.isEmpty(str_left)) {
			tv_left_btn.setText(str_left);
		}
		if (!StringUtils.isEmpty(str_right)) {
			tv_right_btn.setText(str_right);
		}
	}

	public void setOnCheckedListener(DialogButtonListener listener) {
		this.checkedListener = listener;
	}

	/**
	 * When a listener is set, the dialog is not dismissed here, so the listener must close it
	 * itself if needed.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_left_btn:
			if (checkedListener != null) {
				checkedListener.firstBtnClicked();
			} else {
				dismiss();
			}
			break;

		case R.id.tv_right_btn:
			if (checkedListener != null) {
				checkedListener.secondBtnClicked();
			} else {
				dismiss();
			}
			break;

		default:
			break;
		}
	}
}
