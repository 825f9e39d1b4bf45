/*
 * Collects the old password and the new one twice, and checks them in order. Only when all checks
 * pass does it send requestChangePwd; the outcome is handled by ChangePwdHandler, which is built
 * with this activity.
 */
package com.hh.loseface.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.hh.loseface.base.BaseActivity;
import com.rongc.dmx.R;

import app.net.callback.ServerApi;
import app.util.StringUtils;
import app.util.ToastUtils;

/**
 * @ClassName: ChangePwdActivity
 *  修改密码界面
 */
public class ChangePwdActivity extends BaseActivity implements View.OnClickListener {

	private EditText edit_old_pwd;
	private EditText edit_new_pwd;
	private EditText edit_new_pwd2;
	private Button btn_finish;
	private String oldPwd;
	private String confirmPwd;
	String newPwd;
	private Handler handler = new ChangePwdHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_pwd);

		initTitleBar(R.string.change_pwd, R.drawable.back_btn, 0,
				0, 0);

		btn_finish = (Button) findViewById(R.id.btn_finish);
		edit_old_pwd = (EditText) findViewById(R.id.edit_old_pwd);
		edit_new_pwd = (EditText) findViewById(R.id.edit_new_pwd);
		edit_new_pwd2 = (EditText) findViewById(R.id.edit_new_pwd2);

		btn_finish.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_finish:
			oldPwd = edit_old_pwd.getText().toString();
			newPwd = edit_new_pwd.getText().toString();
			confirmPwd = edit_new_pwd2.getText().toString();

			// Checks run in order and stop at the first failure, so only one toast shows. For
			// example, an empty old password is reported even when the new ones differ.
			if (StringUtils.isEmpty(oldPwd)) {
				ToastUtils.showShort("请输入旧密码");
				return;
			}
			if (StringUtils.isEmpty(newPwd)) {
				ToastUtils.showShort("请输入新密码");
				return;
			}
			if (StringUtils.isEmpty(confirmPwd)) {
				ToastUtils.showShort("请确认新密码");
				return;
			}
			// String.equals is exact, so "abc" and "abc " count as different.
			if (!newPwd.equals(confirmPwd)) {
				ToastUtils.showShort("新密码输入不一致，请检查");
				return;
			}
			// Only the old and new passwords are sent; the confirmation serves only the local
			// check.
			ServerApi.requestChangePwd(handler, oldPwd, newPwd);

			break;
		}
	}
	
	@Override
	public void topLeftClick(View v) {
		closeKeyboard(edit_new_pwd);
		super.topLeftClick(v);
	}
}
