/*
 * Phone verification screen whose views and click handler are bound by xUtils ViewUtils.inject,
 * which must run before initListener touches the injected fields. Requesting a code disables the
 * button, schedules a countdown task and asks the server for a code. An SMS receiver and two text
 * watchers react to incoming messages and to typing.
 */
package com.hh.loseface.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.net.callback.ServerApi;
import app.util.ActivityUtils;
import app.util.SmsReceiverRegister;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.hh.loseface.base.BaseActivity;
import com.rongc.dmx.R;

/**
 * 手机 验证
 */
public class PhoneCheckActivity extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_check);
		ViewUtils.inject(this);
		initTitleBar(R.string.phone_check, R.drawable.back_btn, 0, 0, 0);
		initListener();
	}

	@ViewInject(R.id.edit_code)
	EditText mEtCode;
	@ViewInject(R.id.edit_phone)
	EditText mEtPhone;
	@ViewInject(R.id.btn_get_code)
	Button mBtnCode;
	@ViewInject(R.id.btn_finish)
	Button mBtnFinish;
	
	private SmsReceiverRegister msgReceiver;
	private String phone;
	private String code;
	
	/**
	 * The receiver registered here is removed in onDestroy, which relies on this having run in
	 * onCreate.
	 */
	private void initListener() {
		msgReceiver = new SmsReceiverRegister();
		msgReceiver.setOnMsgReceiverListener(this, new PhoneCheckReceiveListener(this));
		mEtPhone.addTextChangedListener(new PhoneCheckCodeWatcher(this));
		mEtCode.addTextChangedListener(new PhoneCheckPhoneWatcher(this));
	}

	@OnClick({ R.id.btn_get_code, R.id.btn_finish })
	private void onEventClick(View v) {
		switch (v.getId()) {
			case R.id.btn_finish:
				ActivityUtils.start(this, PublishSuccessActivity.class);
				break;
			case R.id.btn_get_code:
				// The button is disabled before the request is sent, and the countdown task first
				// runs 200 ms later.
				pressSend = true;
				mBtnCode.setEnabled(false);
				mBtnCode.postDelayed(new PhoneCheckCountdownTask(this), 200);
				ServerApi.getCode(handler, mEtPhone.getText().toString(), "1");
				break;
		}
	}

	int SEND_MESSAGE_DELAY = 60;
	Boolean pressSend = false;

	private Handler handler = new PhoneCheckHandler(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		msgReceiver.removeReceiver();
	}
	
}
