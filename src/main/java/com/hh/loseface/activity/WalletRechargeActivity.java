/*
 * Recharge screen: the user picks ali (pay type 2) or wx (pay type 1) and enters an amount.
 * Confirm then sends requestgetRecharge through WalletRechargeHandler, saves the type in
 * AppSettings and opens a progress dialog. The outcome arrives as an OrderStateEvent on the main
 * thread through EventBus. This activity registers in onCreate and unregisters in onDestroy. The
 * event closes the dialog, toasts the result and finishes the screen on success.
 */
package com.hh.loseface.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import app.model.PayOrderParams;
import app.net.callback.ServerApi;
import app.util.AppSettings;
import app.util.Constants;
import app.util.StringUtils;
import app.util.ToastUtils;
import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.widget.CenterProgressDialog;
import com.rongc.dmx.R;
import de.greenrobot.event.EventBus;
import event.EventMessages.OrderStateEvent;

/**
 * 充值
 */
public class WalletRechargeActivity extends BaseActivity implements
		View.OnClickListener {
	private View ali_pay_layout, wx_pay_layout;
	private Button btn_confirm;
	private CheckBox checkBox_ali_icon, checkBox_wx_icon, checkBox_ali,
			checkBox_wx;
	private EditText edit_num;
	private String walletPrice;

	private Handler handler = new WalletRechargeHandler(this);
	PayOrderParams productPayEntity;

	CenterProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet_recharge);
		initTitleBar(R.string.recharge, R.drawable.back_btn, 0, 0, 0);
		walletPrice = getIntent().getStringExtra("walletPrice");
		btn_confirm = (Button) findViewById(R.id.btn_confirm);

		checkBox_wx_icon = (CheckBox) findViewById(R.id.checkBox_wx_icon);
		checkBox_ali_icon = (CheckBox) findViewById(R.id.checkBox_ali_icon);
		checkBox_ali = (CheckBox) findViewById(R.id.checkBox_ali);
		checkBox_wx = (CheckBox) findViewById(R.id.checkBox_wx);
		ali_pay_layout = findViewById(R.id.ali_pay_layout);
		wx_pay_layout = findViewById(R.id.wx_pay_layout);
		edit_num = (EditText) findViewById(R.id.edit_num);

		btn_confirm.setOnClickListener(this);
		ali_pay_layout.setOnClickListener(this);
		wx_pay_layout.setOnClickListener(this);

		// Must be matched by the unregister in onDestroy, or EventBus keeps a reference to the
		// destroyed activity.
		EventBus.getDefault().register(this);

		// Preselects the method saved by either wallet screen. Any other value, such as 6 from a
		// phone withdrawal, leaves both methods unchecked.
		if (AppSettings.getOrderPayType() == 2) {
			clicked(true, false);
		} else if (AppSettings.getOrderPayType() == 1) {
			clicked(false, true);
		}
		edit_num.setHint("当前钱包余额" + walletPrice + "元");
	}

	/**
	 * EventBus calls this by its name on the main thread for each posted OrderStateEvent.
	 */
	public void onEventMainThread(OrderStateEvent event) {
		boolean isSuccess = event.isSuccess();

		// The dialog exists only after a confirm click, so events that arrive earlier skip this
		// step.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}

		Constants.ResultState orderResult = event.getState();

		// Success needs both the flag and the success state; a progress state only closes the
		// dialog, and a true flag without the success state shows nothing.
		if (isSuccess && orderResult == Constants.ResultState.success) {
			ToastUtils.showShort("充值成功");
			finish();
		} else if (orderResult == Constants.ResultState.fail) {
			ToastUtils.showShort("充值失败");
		} else if (orderResult == Constants.ResultState.cancel) {
			ToastUtils.showShort("用户取消充值");
		} else if (orderResult == Constants.ResultState.progress) {
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.wx_pay_layout:
			clicked(false, true);
			break;
		case R.id.ali_pay_layout:
			clicked(true, false);
			break;
		case R.id.btn_confirm:
			if (!checkBox_ali.isChecked() && !checkBox_wx.isChecked()) {
				ToastUtils.showShort("请选择一种支付方式");
			} else if (StringUtils.isEmpty(edit_num.getText().toString())) {
				ToastUtils.showShort("请输入充值金额");
			} else {
				// The amount is sent as raw text; no numeric check is made here.
				String reChargeNum = edit_num.getText().toString();
				// 跳支付中心
				if (checkBox_ali.isChecked()) {
					AppSettings.setOrderPayType(2);
					ServerApi.requestgetRecharge(handler,
							2, reChargeNum);
					progressDialog = new CenterProgressDialog(this, true);
				} else if (checkBox_wx.isChecked()) {
					AppSettings.setOrderPayType(1);
					ServerApi.requestgetRecharge(handler,
							1, reChargeNum);
					// onEventMainThread dismisses this dialog when the order result arrives.
					progressDialog = new CenterProgressDialog(this, true);
				}

			}
			break;
		default:
			break;
		}
	}

	/**
	 * Choosing a method toggles it instead of forcing it on, so tapping a checked layout unchecks
	 * it and leaves neither chosen. Each icon is set to the inverse of its label's old state
	 * before the label flips, so the two stay equal.
	 */
	private void clicked(boolean aliCheckStatus, boolean wxCheckStatus) {
		if (aliCheckStatus) {
			checkBox_ali_icon.setChecked(!checkBox_ali.isChecked());
			checkBox_ali.setChecked(checkBox_ali.isChecked() ? false : true);

			checkBox_wx_icon.setChecked(false);
			checkBox_wx.setChecked(false);
		} else if (wxCheckStatus) {
			checkBox_ali_icon.setChecked(false);
			checkBox_ali.setChecked(false);

			checkBox_wx_icon.setChecked(!checkBox_wx.isChecked());
			checkBox_wx.setChecked(!checkBox_wx.isChecked() ? true : false);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

}
