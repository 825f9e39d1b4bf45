/*
 * Edits the personal signature, prefilled from AppConstants.userMsgEntity. On finish it first
 * tries to store the text in AccountSetActivity.userAccountEntity and close. If that throws, it
 * writes the text into AppConstants.userMsgEntity and sends requestUpdateUser, with
 * SignatureHandler taking the reply.
 */
package com.hh.loseface.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.hh.loseface.AppConstants;
import com.hh.loseface.base.BaseActivity;
import com.rongc.dmx.R;

import app.model.UserAccountInfo;
import app.net.callback.ServerApi;
import app.util.StringUtils;
import app.util.ToastUtils;

/**
 * @ClassName: ChangeSignatureActivity
 * 修改个性签名
 */

public class ChangeSignatureActivity extends BaseActivity implements
		View.OnClickListener {

	EditText edit_introduce;
	private Button btn_finish;
	private String signature;
	UserAccountInfo userAccountEntity;
	private Handler handler = new SignatureHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_introduce);
		initTitleBar(R.string.edit_introduce, R.drawable.back_btn, 0, 0, 0);

		edit_introduce = (EditText) findViewById(R.id.edit_introduce);
		btn_finish = (Button) findViewById(R.id.btn_finish);

		btn_finish.setOnClickListener(this);

		// Any exception during prefill, for example a null userMsgEntity, is swallowed and the
		// field stays empty.
		try {
			edit_introduce
					.setText(AppConstants.userMsgEntity.signature);
			edit_introduce.setSelection(edit_introduce.length());
		} catch (Exception e) {
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_finish:
			signature = edit_introduce.getText().toString();
			if (StringUtils.isEmpty(signature)) {
				ToastUtils.showShort("请输入内容");
				return;
			}
			// If AccountSetActivity.userAccountEntity is null, the assignment throws and the catch
			// path updates the server instead.
			try {
				AccountSetActivity.userAccountEntity.signature = signature;
				closeKeyboard(edit_introduce);
				finish();
			} catch (Exception e) {
				// This is the same object as AppConstants.userMsgEntity, so the new signature
				// changes that shared entity even if the request later fails.
				userAccountEntity = AppConstants.userMsgEntity;

				userAccountEntity.signature = signature;

				ServerApi.requestUpdateUser(handler, userAccountEntity, false);
			}
			break;
		}
	}
	
	@Override
	public void topLeftClick(View v) {
		closeKeyboard(edit_introduce);
		super.topLeftClick(v);
	}
}
