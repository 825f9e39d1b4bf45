/*
 * Withdrawal screen: onCreate binds the views, puts the balance from the "walletPrice" extra into
 * the amount hint and requests the last-used payout account through PickupHandler. Account data
 * lives in the static lastAccountEntity, and refresh copies it into the two account rows on each
 * onResume. Tapping a row or its "no account" prompt opens the matching account screen. Confirm
 * checks the chosen method and the amount, fills price and payType on lastAccountEntity and sends
 * it with requestPickup. isPickingUp blocks a second send.
 */
package com.hh.loseface.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.model.WithdrawRequest;
import app.net.callback.ServerApi;
import app.util.ActivityUtils;
import app.util.AppSettings;
import app.util.StringUtils;
import app.util.ToastUtils;
import com.hh.loseface.base.BaseActivity;
import com.rongc.dmx.R;

/**
 * 提现页面
 */
public class WalletPickupActivity extends BaseActivity implements
		View.OnClickListener {
	private View ali_pay_layout, phone_pay_layout;
	private Button btn_confirm;
	private CheckBox checkBox_ali_icon, checkBox_ali;
	private CheckBox checkBox_phone_icon, checkBox_phone;
	private EditText edit_num;
	private String walletPrice;
	private TextView tv_phone_num, tv_ali_num, tv_no_phone, tv_no_ali;

	/**
	 * This field is static and shared by all instances. Its initializer runs once per class load,
	 * and onDestroy sets it to null, so onCreate assigns a new one when it is null.
	 */
	public static WithdrawRequest lastAccountEntity = new WithdrawRequest();

	/**
	 * Set when a pickup request is sent. While it is true, confirm taps fall through to the
	 * account toast. It is package-private, so same-package classes such as PickupHandler can
	 * reset it.
	 */
	boolean isPickingUp = false;
	private Handler handler = new PickupHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onDestroy nulls the static, so a later instance must create it again here before
		// requestLastAccount or refresh use it.
		if (lastAccountEntity == null) {
			lastAccountEntity = new WithdrawRequest();
		}
		setContentView(R.layout.activity_wallet_pickup);
		initTitleBar(R.string.pick_up, R.drawable.back_btn, 0, 0, 0);
		// If the extra is absent this is null: the hint then reads "null", and Float.parseFloat in
		// onClick throws, which the catch turns into a silent break.
		walletPrice = getIntent().getStringExtra("walletPrice");
		btn_confirm = (Button) findViewById(R.id.btn_confirm);

		checkBox_ali_icon = (CheckBox) findViewById(R.id.checkBox_ali_icon);
		checkBox_ali = (CheckBox) findViewById(R.id.checkBox_ali);
		ali_pay_layout = findViewById(R.id.ali_pay_layout);
		checkBox_phone_icon = (CheckBox) findViewById(R.id.checkBox_phone_icon);
		checkBox_phone = (CheckBox) findViewById(R.id.checkBox_phone);
		phone_pay_layout = findViewById(R.id.phone_pay_layout);
		edit_num = (EditText) findViewById(R.id.edit_num);

		tv_phone_num = (TextView) findViewById(R.id.tv_phone_num);
		tv_ali_num = (TextView) findViewById(R.id.tv_ali_num);
		tv_no_phone = (TextView) findViewById(R.id.tv_no_phone);
		tv_no_ali = (TextView) findViewById(R.id.tv_no_ali);

		btn_confirm.setOnClickListener(this);
		ali_pay_layout.setOnClickListener(this);
		phone_pay_layout.setOnClickListener(this);

		tv_no_phone.setOnClickListener(this);
		tv_no_ali.setOnClickListener(this);

		checkBox_ali.setOnClickListener(this);
		checkBox_phone.setOnClickListener(this);

		edit_num.setHint("当前钱包余额" + walletPrice + "元");

		// The request is asynchronous, and refresh in onResume runs before it returns, so the rows
		// first show whatever lastAccountEntity already holds.
		ServerApi.requestLastAccount(handler);
	}

	@Override
	public void onResume() {
		super.onResume();
		refresh();
	}

	/**
	 * Each method row is shown with its account text only when that field is non-empty; otherwise
	 * the row is hidden and its prompt is shown. For example, an empty mobile with aliAccount set
	 * shows only the ali row and the phone prompt.
	 */
	final void refresh() {
		if (lastAccountEntity != null) {
			if (!StringUtils.isEmpty(lastAccountEntity.mobile)) {
				phone_pay_layout.setVisibility(View.VISIBLE);
				tv_no_phone.setVisibility(View.GONE);
				tv_phone_num.setText(lastAccountEntity.mobile);
			} else {
				phone_pay_layout.setVisibility(View.GONE);
				tv_no_phone.setVisibility(View.VISIBLE);
			}

			if (!StringUtils.isEmpty(lastAccountEntity.aliAccount)) {
				ali_pay_layout.setVisibility(View.VISIBLE);
				tv_no_ali.setVisibility(View.GONE);
				tv_ali_num.setText(lastAccountEntity.aliAccount);
			} else {
				ali_pay_layout.setVisibility(View.GONE);
				tv_no_ali.setVisibility(View.VISIBLE);
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ali_pay_layout:
			ActivityUtils.start(this, RechargeAliActivity.class);
			break;
		case R.id.tv_no_ali:
			ActivityUtils.start(this, RechargeAliActivity.class);
			break;
		case R.id.phone_pay_layout:
			ActivityUtils.start(this, RechargePhoneActivity.class);
			break;
		case R.id.tv_no_phone:
			ActivityUtils.start(this, RechargePhoneActivity.class);
			break;
		case R.id.checkBox_ali:
			// Each checkbox passes only its own state, so checking one clears the other, and
			// unchecking it clears both.
			clicked(checkBox_ali.isChecked(), false);
			break;
		case R.id.checkBox_phone:
			clicked(false, checkBox_phone.isChecked());
			break;
		case R.id.btn_confirm:
			// Checks run in this order: method chosen, amount entered, balance of at least 10,
			// then the phone minimum; the first failure shows its toast and ends the click.
			if (!checkBox_ali.isChecked() && !checkBox_phone.isChecked()) {
				ToastUtils.showShort("请选择一种提现方式");
				break;
			}

			if (StringUtils.isEmpty(edit_num.getText().toString())) {
				ToastUtils.showShort("请输入提现金额");
				break;
			} else {

				try {
					// The balance rule applies whatever amount is entered; for example,
					// walletPrice "9.5" stops here.
					if (Float.parseFloat(walletPrice) < 10) {// 钱包余额提现必须满10元
						ToastUtils.showShort("亲，钱包余额大于10元方可提现");
						break;
					}

					// The minimum of 10 on the entered amount applies only to phone withdrawals,
					// so an ali withdrawal of 5 passes.
					float price = Float.parseFloat(edit_num.getText()
							.toString().trim());
					if (checkBox_phone.isChecked() && price < 10) {
						ToastUtils.showShort("提现金额不能少于10元");
						break;
					}
				} catch (Exception e) {
					// A balance or amount that fails to parse, such as "abc", ends the click with
					// no message.
					break;
				}

				// The untrimmed text is stored, not the parsed float, so spaces ignored by the
				// trim above are still sent.
				lastAccountEntity.price = edit_num.getText().toString();
			} // 提现金额
			if (checkBox_ali.isChecked()) {
				lastAccountEntity.payType = 2;
				// A request is sent only when none is pending and the ali account is non-empty; if
				// either check fails, the account toast is shown.
				if (!isPickingUp
						&& !StringUtils.isEmpty(lastAccountEntity.aliAccount)) {
					isPickingUp = true;
					// The pay type saved here is also read by WalletRechargeActivity on start to
					// preselect its method.
					AppSettings.setOrderPayType(2);

					ServerApi.requestPickup(handler, lastAccountEntity);
				} else {
					ToastUtils.showShort("请先填写支付宝账号");
				}
			} else if (checkBox_phone.isChecked()) {
				lastAccountEntity.payType = 6;
				if (!isPickingUp
						&& !StringUtils.isEmpty(lastAccountEntity.mobile)) {
					isPickingUp = true;
					AppSettings.setOrderPayType(6);

					ServerApi.requestPickup(handler, lastAccountEntity);
				} else {
					ToastUtils.showShort("请先填写手机号码");
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Keeps each icon checkbox matched to its label checkbox and makes the two methods exclusive;
	 * ali wins if both flags are true.
	 */
	private void clicked(boolean aliCheckStatus, boolean wxCheckStatus) {
		if (aliCheckStatus) {
			checkBox_ali_icon.setChecked(true);
			checkBox_ali.setChecked(true);

			checkBox_phone_icon.setChecked(false);
			checkBox_phone.setChecked(false);
		} else if (wxCheckStatus) {
			checkBox_ali_icon.setChecked(false);
			checkBox_ali.setChecked(false);

			checkBox_phone_icon.setChecked(true);
			checkBox_phone.setChecked(true);
		} else {
			checkBox_ali_icon.setChecked(false);
			checkBox_ali.setChecked(false);

			checkBox_phone_icon.setChecked(false);
			checkBox_phone.setChecked(false);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the shared account data when the screen goes; onCreate builds a new object next
		// time.
		lastAccountEntity = null;
	}

}
