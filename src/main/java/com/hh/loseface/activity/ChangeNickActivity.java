/*
 * Edits the nickname locally: a non-empty entry is written into
 * AccountSetActivity.userAccountEntity.nickName and the screen closes; nothing is sent to the
 * server here.
 */
package com.hh.loseface.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.hh.loseface.base.BaseActivity;
import com.rongc.dmx.R;

import app.util.StringUtils;
import app.util.ToastUtils;

/**
 * @ClassName: ChangeNickActivity
 *  修改昵称界面
 */
public class ChangeNickActivity extends BaseActivity implements
		View.OnClickListener {

	private EditText edit_nickname;
	private Button btn_finish;
	private String nickname;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_nick);
		initTitleBar(R.string.edit_nickname, R.drawable.back_btn, 0, 0, 0);

		edit_nickname = (EditText) findViewById(R.id.edit_nickname);
		btn_finish = (Button) findViewById(R.id.btn_finish);

		btn_finish.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_finish:
			nickname = edit_nickname.getText().toString();
			// An empty entry only shows a toast and keeps the screen open.
			if (StringUtils.isEmpty(nickname)) {
				ToastUtils.showShort("请输入昵称");
				return;
			}

			AccountSetActivity.userAccountEntity.nickName = nickname;
			closeKeyboard(edit_nickname);
			finish();

			break;
		}
	}
	
	@Override
	public void topLeftClick(View v) {
		closeKeyboard(edit_nickname);
		super.topLeftClick(v);
	}
}
