/*
 * Shows a login-required dialog placed near the top of the screen. Its single login button is
 * wired to NeedLoginClickListener, which reads checkedListener only when clicked, so
 * setOnclickListener may be called at any time before the click.
 */
package com.hh.loseface.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;

import com.hh.loseface.AppConstants;
import com.hh.loseface.base.BaseDialog;
import com.rongc.dmx.R;

import listener.DialogButtonListener;

public class NeedLoginDialog extends BaseDialog {

	DialogButtonListener checkedListener;

	public NeedLoginDialog(Context context) {
		super(context, R.style.CenterDialog_transparency);
		View view = mLayoutInflater.inflate(R.layout.dialog_needlogin, null);

		View btn_login = view.findViewById(R.id.btn_login);
		btn_login.setOnClickListener(new NeedLoginClickListener(this));

		setContentView(view);
		Window dialogWindow = getWindow();

		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.TOP);
		// 设置宽高比例
		dialogWindow.setLayout(AppConstants.mScreenWidth * 3 / 4, LayoutParams.WRAP_CONTENT);
		// With TOP gravity, y is an offset from the top edge, so on a 1920px-tall screen the
		// dialog starts 480px down; the 3/4 width is 810px on a 1080px-wide screen.
		lp.y = AppConstants.mScreenHeight / 4;

		dialogWindow.setAttributes(lp);
	}

	public void setOnclickListener(DialogButtonListener checkedListener) {
		this.checkedListener = checkedListener;
	}
}
