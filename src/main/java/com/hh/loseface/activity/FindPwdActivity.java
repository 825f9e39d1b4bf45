/*
 * Recovers a password by phone, reusing the registration layout: the user enters a number,
 * requests an SMS code, then submits the number and the code. The number may be prefilled from the
 * "userPhone" extra. Requesting a code disables the code button, starts a countdown task and
 * enables the finish button. An SMS receiver registered in onCreate listens for incoming codes and
 * is removed in onDestroy. Server replies go to the shared handler.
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
import app.util.SmsReceiverRegister;
import app.util.StringUtils;
import app.util.ToastUtils;

/**
 * 
 * 找回密码
 *
 */
public class FindPwdActivity extends BaseActivity implements View.OnClickListener {

	private Button btn_finish;
	private EditText edit_phone;
	private Handler handler = new FindPwdHandler(this);
	String phone;
	String code;
	private String phoneNum;// 手机号码
	Button btn_get_code;
	private SmsReceiverRegister msgReceiver;
	EditText edit_code;
	/**
	 * Set to true once a valid number has been used to request a code.
	 */
	Boolean pressSend = false;// 是否已经点击发送短信按钮

	int SEND_MESSAGE_DELAY = 60;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regist);
		initTitleBar(R.string.findpwd, R.drawable.back_btn, 0, 0, 0);
		phoneNum = getIntent().getStringExtra("userPhone");
		btn_get_code = (Button) findViewById(R.id.btn_get_code);

		btn_finish = (Button) findViewById(R.id.btn_finish);
		edit_phone = (EditText) findViewById(R.id.edit_phone);
		edit_code = (EditText) findViewById(R.id.edit_code);
		btn_get_code.setOnClickListener(this);
		btn_finish.setOnClickListener(this);

		/*
		 * 初始化按钮
		 */
		btn_finish.setEnabled(false);
		// Finish starts disabled and grey, and is only enabled after a code request, so a code
		// cannot be submitted before one was asked for.
		btn_finish.setBackgroundResource(R.drawable.pink_btn_grey);

		if (phoneNum != null) {
			edit_phone.setText(phoneNum);
		}

		// 验证码自动抓取
		msgReceiver = new SmsReceiverRegister();
		msgReceiver.setOnMsgReceiverListener(FindPwdActivity.this,
				new VerifyCodeReceiver(this));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btn_get_code:
			phone = edit_phone.getText().toString();
			code = edit_code.getText().toString();
			if (!StringUtils.isCellphone(phone)) {
				ToastUtils.showShort("请输入正确的手机号码");
				return;
			}
			pressSend = true;
			btn_get_code.setEnabled(false);
			btn_get_code
					.setBackgroundResource(R.drawable.rose_btn_normal_grey);
			// The countdown task first runs 200 ms later, posted through the button's own view
			// message queue.
			btn_get_code.postDelayed(new CodeCountdownRunnable(this), 200);
			ServerApi.getCode(handler, phone, "2");
			btn_finish.setEnabled(true);
			btn_finish.setBackgroundResource(R.drawable.rose_btn);
			break;
		case R.id.btn_finish:
			phone = edit_phone.getText().toString();
			code = edit_code.getText().toString();
			if (!StringUtils.isCellphone(phone)) {
				ToastUtils.showShort("请输入正确的手机号码");
				return;
			}
			if (StringUtils.isEmpty(code)) {
				ToastUtils.showShort("请输入验证码");
				return;
			}
			// canSpecialClick is not declared in this class. It is cleared before the request, so
			// further taps send nothing until something else sets it back to true.
			if (canSpecialClick) {
				canSpecialClick = false;
				ServerApi.requestGetPwd(handler, phone, code);
			}

			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Depends on onCreate having created msgReceiver; the receiver is detached here so it
		// stops delivering codes to a destroyed activity.
		msgReceiver.removeReceiver();
	}

}
