/*
 * Lets the user confirm a phone number with an SMS code and records both in shared state. onCreate
 * fills the number from the "userPhone" extra when present and registers an SMS receiver. Tapping
 * get-code validates the number, starts a countdown, asks ServerApi for a code and enables finish.
 * Finish validates again, saves the code through AppSettings, updates
 * WalletPickupActivity.lastAccountEntity.mobile when it differs, and closes. The receiver
 * registered in onCreate is removed in onDestroy.
 */
package com.hh.loseface.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.net.callback.ServerApi;
import app.util.AppSettings;
import app.util.SmsReceiverRegister;
import app.util.StringUtils;
import app.util.ToastUtils;
import com.hh.loseface.base.BaseActivity;
import com.rongc.dmx.R;

public class RechargePhoneActivity extends BaseActivity implements View.OnClickListener{
	private EditText edit_phone;
	private Button btn_finish;
	
	EditText edit_code ;
	Button btn_get_code;
	Boolean pressSend = false;
	int SEND_MESSAGE_DELAY = 60;
	private Handler handler = new RechargeHandler(this);
	
	private String phone;
	private String code;
	private String phoneNum;

	private SmsReceiverRegister msgReceiver;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge_phone);

		initTitleBar(R.string.recharge_phone, R.drawable.back_btn, 0, 0, 0);
		phoneNum = getIntent().getStringExtra("userPhone");
		
		btn_get_code = (Button) findViewById(R.id.btn_get_code);
		btn_finish = (Button) findViewById(R.id.btn_finish);
		edit_phone = (EditText) findViewById(R.id.edit_phone);
		edit_code = (EditText) findViewById(R.id.edit_code);
		
		btn_get_code.setOnClickListener(this);
		btn_finish.setOnClickListener(this);
		
		// Finish starts disabled and grey; only a get-code tap that passes the phone check enables
		// it.
		btn_finish.setEnabled(false);
		btn_finish.setBackgroundResource(R.drawable.pink_btn_grey);
        
		if(phoneNum != null){
			edit_phone.setText(phoneNum);
		}
		
		msgReceiver = new SmsReceiverRegister();
		msgReceiver.setOnMsgReceiverListener(this, new RechargeCodeReceiver(this));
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
			btn_get_code.setBackgroundResource(R.drawable.rose_btn_normal_grey);
			// The countdown runnable starts 200 ms after the tap, while the get-code button stays
			// disabled and grey.
			btn_get_code.postDelayed(new RechargeCountdown(this), 200);
			// Requests the code with type "3", where the registration screen uses "1"; the reply
			// goes to RechargeHandler.
			ServerApi.getCode(handler, phone, "3");
			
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
				
				// The code is saved before the account check, so it is stored even when the number
				// is unchanged; both branches below store it again and then finish.
				AppSettings.setMsgCode(this.code);
				// The stored mobile is replaced only when it is empty or differs from the entered
				// number; a matching number leaves lastAccountEntity untouched.
				if (!StringUtils.isEmpty(WalletPickupActivity.lastAccountEntity.mobile)
						&& WalletPickupActivity.lastAccountEntity.mobile.equals(phone)){
					AppSettings.setMsgCode(this.code);
				   finish();
				}else{
					WalletPickupActivity.lastAccountEntity.mobile = phone;
					AppSettings.setMsgCode(this.code);
					finish();
				}
				
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the receiver set up in onCreate so it does not outlive the activity.
		msgReceiver.removeReceiver();
	}

}
