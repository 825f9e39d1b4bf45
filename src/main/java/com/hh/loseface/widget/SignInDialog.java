/*
 * Shows the user's sign-in statistics on a card of fixed size. The constructor sizes the
 * background and the content layout from the screen width, wires the close button to
 * SignInCloseListener and the get-more link to SignInTaskClickListener, then fills four counters
 * from the given SignInInfo. The dialog is not cancelable, so within this code those two controls
 * are what dismiss it.
 */
package com.hh.loseface.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.loseface.AppConstants;
import com.hh.loseface.base.BaseDialog;
import com.rongc.dmx.R;

import listener.DialogButtonListener;
import app.model.SignInInfo;

public class SignInDialog extends BaseDialog {
	private DialogButtonListener checkedListener;
	private ImageView iv_close;
	private TextView tv_month_sign, tv_month_get, tv_all_get, tv_all_sign, tv_get_more;

	public SignInDialog(Context context, SignInInfo signInInfo) {
		super(context, R.style.CenterDialog_transparency);
		View view = mLayoutInflater.inflate(R.layout.dialog_signin, null);
		View sign_intergral_layout = view.findViewById(R.id.sign_intergral_layout);
		View iv_sign_intergral_bg = view.findViewById(R.id.iv_sign_intergral_bg);
		// Card width is 3/4 of the screen width minus a 1/40 margin, and the height is width/1.83;
		// on a 1080px screen that gives 810 − 27 = 783px by 590px.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(AppConstants.mScreenWidth * 3 / 4
				- AppConstants.mScreenWidth / 40, (int) (AppConstants.mScreenWidth / 1.83));
		iv_sign_intergral_bg.setLayoutParams(params);
		// Same size as above, but built as LinearLayout params, because each LayoutParams type
		// must match the container the view sits in.
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(AppConstants.mScreenWidth * 3 / 4
				- AppConstants.mScreenWidth / 40, (int) (AppConstants.mScreenWidth / 1.83));
		sign_intergral_layout.setLayoutParams(params2);
		iv_close = (ImageView) view.findViewById(R.id.iv_close);
		tv_month_sign = (TextView) view.findViewById(R.id.tv_month_sign);
		tv_month_get = (TextView) view.findViewById(R.id.tv_month_get);
		tv_all_get = (TextView) view.findViewById(R.id.tv_all_get);
		tv_all_sign = (TextView) view.findViewById(R.id.tv_all_sign);
		tv_get_more = (TextView) view.findViewById(R.id.tv_get_more);
		iv_close.setOnClickListener(new SignInCloseListener(this));
		tv_get_more.setOnClickListener(new SignInTaskClickListener(this));
		setContentView(view);
		Window dialogWindow = getWindow();
		dialogWindow.setLayout(AppConstants.mScreenWidth * 3 / 4, LayoutParams.WRAP_CONTENT);
		setCancelable(false);
		// signInInfo must be non-null; each line shows a label followed by the number and its
		// unit, days or points.
		tv_month_sign.setText("本月签到:" + signInInfo.getMonthNum() + "天");
		tv_all_sign.setText("累计签到:" + signInInfo.getTotalNum() + "天");
		tv_month_get.setText("本月获得:" + signInInfo.getMonthIntegral() + "积分");
		tv_all_get.setText("累计获得:" + signInInfo.getTotalIntegral() + "积分");
	}

	public void setOnclickListener(DialogButtonListener checkedListener) {
		this.checkedListener = checkedListener;
	}
}
