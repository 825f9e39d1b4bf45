/*
 * Collects an account entered twice and, once both entries match, writes it to
 * WalletPickupActivity.lastAccountEntity.aliAccount and closes. The activity is the TextWatcher
 * for both fields, so the finish button's background changes once both hold text. It also handles
 * the finish button's clicks itself.
 */
package com.hh.loseface.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.util.StringUtils;
import app.util.ToastUtils;
import com.hh.loseface.base.BaseActivity;
import com.rongc.dmx.R;

public class RechargeAliActivity extends BaseActivity implements TextWatcher ,View.OnClickListener{

	private EditText edit_pay_count;
	private EditText edit_pay_count2;
	private Button btn_finish;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge_ali);

		initTitleBar(R.string.recharge_ali, R.drawable.back_btn, 0, 0, 0);
		
		edit_pay_count = (EditText) findViewById(R.id.edit_pay_count);
		edit_pay_count2 = (EditText) findViewById(R.id.edit_pay_count2);
		btn_finish = (Button) findViewById(R.id.btn_finish);
		
		btn_finish.setOnClickListener(this);
		edit_pay_count.addTextChangedListener(this);
		edit_pay_count2.addTextChangedListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_finish:
			// Checks run in order: first field empty, confirmation empty, then mismatch. Each
			// failure shows a toast and returns, so nothing is stored until all three pass.
			if (StringUtils.isEmpty(edit_pay_count.getText().toString())) {
				ToastUtils.showShort("请输入正确的支付宝账号");
				return;
			}
			if (StringUtils.isEmpty(edit_pay_count2.getText().toString())) {
				ToastUtils.showShort("请确认输入的支付宝账号");
				return;
			}
			// The comparison is exact, so "abc" and "abc " count as different and the save is
			// refused.
			if (!edit_pay_count.getText().toString().equals(edit_pay_count2.getText().toString())) {
				ToastUtils.showShort("两次输入不一致，请检查");
				return;
			}
			// The value goes into a static field shared with WalletPickupActivity rather than into
			// a result Intent.
			WalletPickupActivity.lastAccountEntity.aliAccount = edit_pay_count2.getText().toString();
			finish();
			break;

		default:
			break;
		}
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Both fields share this callback, so it rereads both fields instead of using s; the rose
		// background is set only when neither is empty.
		if (!StringUtils.isEmpty(edit_pay_count.getText().toString()) &&
				!StringUtils.isEmpty(edit_pay_count2.getText().toString())
		) {
			 btn_finish.setBackgroundResource(R.drawable.rose_btn);
		}
	}
}
