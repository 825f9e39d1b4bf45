/*
 * Registers an account by phone number and SMS code. Get-code validates the number, disables its
 * own button, starts RegistCountdown after 200 ms, requests a type "1" code and enables finish.
 * Finish validates the number and code, then calls ServerApi.requestRegister with an empty last
 * argument. Replies go to RegistHandler, and the SMS receiver created in onCreate is removed in
 * onDestroy.
 */
package com.hh.loseface.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.net.callback.ServerApi;
import app.util.SmsReceiverRegister;
import app.util.StringUtils;
import app.util.ToastUtils;
import com.hh.loseface.base.BaseActivity;
import com.rongc.dmx.R;

/**
 * 注册
 */
public class RegistActivity extends BaseActivity implements View.OnClickListener{
	
	private Button btn_finish;

	EditText edit_code ;
	String code;
	private EditText edit_phone;
	Button btn_get_code;
	Boolean pressSend = false;
	int SEND_MESSAGE_DELAY = 60;
	private Handler handler = new RegistHandler(this);
	String phone;

	private SmsReceiverRegister msgReceiver;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regist);

		initTitleBar(R.string.regist, R.drawable.back_btn, 0, 0, 0);
		btn_get_code = (Button) findViewById(R.id.btn_get_code);
		btn_finish = (Button) findViewById(R.id.btn_finish);
		edit_phone = (EditText) findViewById(R.id.edit_phone);
		edit_code = (EditText) findViewById(R.id.edit_code);
		
		btn_get_code.setOnClickListener(this);
		btn_finish.setOnClickListener(this);
		
		// Finish stays unusable until a valid number has been submitted for a code.
		btn_finish.setEnabled(false);
		btn_finish.setBackgroundResource(R.drawable.pink_btn_grey);
        
		msgReceiver = new SmsReceiverRegister();
		msgReceiver.setOnMsgReceiverListener(this, new RegistCodeReceiver(this));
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
			btn_get_code.setBackgroundResource(R.drawable.pink_btn_grey);
			btn_get_code.postDelayed(new RegistCountdown(this), 200);
			ServerApi.getCode(handler, phone, "1");
			
			// Finish becomes active as soon as the code request is sent, without waiting for the
			// server's reply.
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
			// canSpecialClick, from BaseActivity, is cleared before the request, so further taps
			// send nothing until something sets it true again.
			if(canSpecialClick){
				canSpecialClick = false;
				ServerApi.requestRegister(handler,phone, code,"");
			}
			break;
		default:
			break;
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		msgReceiver.removeReceiver();
	}
}
