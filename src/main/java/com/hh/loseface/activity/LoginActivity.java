/*
 * Logs the user in either by phone and password or through QQ, WeChat or Sina Weibo via
 * LoginManager, and also links to registration and password recovery. Every login path is given
 * the same handler, and loginType records which method was started last. onActivityResult passes
 * activity results to the Umeng SSO handler so that third-party authorization can complete.
 * sendLoginBroadCase broadcasts an outcome under the action "login.receiver.action" with the
 * boolean extra "login_state".
 */
package com.hh.loseface.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.hh.loseface.base.BaseActivity;
import com.rongc.dmx.R;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import app.model.UserAccountInfo;
import app.net.callback.ServerApi;
import app.util.ActivityUtils;
import app.util.AppSettings;
import app.util.LoginManager;
import app.util.StringUtils;
import app.util.ToastUtils;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
	private UMSocialService mController;
	private View btn_login;
	private View tv_regist_now;
	private View iv_qqlogin, iv_wxlogin, iv_xlwblogin;
	private EditText edit_user_phone;
	private View tv_getPwd;
	EditText edit_pwd;
	UserAccountInfo userEntity;

	String userPhone;
	String userPwd;

	/**
	 * 登录方式 0账号登录 1QQ登录 2微信登录 3 新浪登录
	 */
	int loginType = -1;
	/**
	 * Shared by phone login and all three third-party logins, so it receives every login reply.
	 */
	Handler handler = new LoginHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		edit_user_phone = (EditText) findViewById(R.id.edit_user_phone);
		edit_pwd = (EditText) findViewById(R.id.edit_pwd);
		iv_qqlogin = findViewById(R.id.iv_qqlogin);
		iv_wxlogin = findViewById(R.id.iv_wxlogin);
		iv_xlwblogin = findViewById(R.id.iv_xlwblogin);
		tv_regist_now = findViewById(R.id.tv_regist_now);
		btn_login = findViewById(R.id.btn_login);
		// 忘记密码
		tv_getPwd = findViewById(R.id.tv_getPwd);

		btn_login.setOnClickListener(this);
		tv_regist_now.setOnClickListener(this);
		iv_qqlogin.setOnClickListener(this);
		iv_wxlogin.setOnClickListener(this);
		iv_xlwblogin.setOnClickListener(this);
		tv_getPwd.setOnClickListener(this);

		// The Umeng social service whose config supplies SSO handlers in onActivityResult.
		mController = UMServiceFactory.getUMSocialService("com.umeng.share");
		// Prefills the phone field with the number kept in AppSettings.
		edit_user_phone.setText(AppSettings.getPhoneNum());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/** 使用SSO授权必须添加如下代码 */
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
				requestCode);
		// Only request codes for which the Umeng config returns an SSO handler are forwarded;
		// other results are ignored here.
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.tv_getPwd:
			Intent i = new Intent(this, FindPwdActivity.class);
			// Passes the typed number under "userPhone", which FindPwdActivity reads to prefill
			// its phone field.
			i.putExtra("userPhone", edit_user_phone.getText().toString());
			ActivityUtils.start(this, i);

			break;
		case R.id.btn_login:
			userPhone = edit_user_phone.getText().toString();
			userPwd = edit_pwd.getText().toString();
			// The phone number is validated before the password, so with both invalid only the
			// phone warning shows.
			if (!StringUtils.isCellphone(userPhone)) {
				ToastUtils.showShort("请输入正确的手机号码");
				return;
			}

			if (StringUtils.isEmpty(userPwd)) {
				ToastUtils.showShort("请输入密码");
				return;
			}
			ServerApi.requestLogin(handler, userPhone, userPwd);
			// Set after the request is issued; a later attempt by another method overwrites it, so
			// it reflects only the last method tried.
			loginType = 0;
			break;
		case R.id.tv_regist_now:
			ActivityUtils.start(this, RegistActivity.class);
			break;
		case R.id.iv_qqlogin:

			LoginManager.getinstance().qqLogin(LoginActivity.this, handler);
			loginType = 1;
			break;
		case R.id.iv_wxlogin:
			LoginManager.getinstance().wxLogin(LoginActivity.this, handler);
			loginType = 2;
			break;
		case R.id.iv_xlwblogin:
			LoginManager.getinstance().xlwbLogin(LoginActivity.this, handler);
			loginType = 3;
			break;
		default:
			break;
		}

	}

	/**
	 * Puts isLoginOk under "login_state" and sends it to any receiver registered for
	 * "login.receiver.action".
	 */
	final void sendLoginBroadCase(boolean isLoginOk) {
		Intent intent = new Intent();
		intent.putExtra("login_state", isLoginOk);
		intent.setAction("login.receiver.action");
		sendBroadcast(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
