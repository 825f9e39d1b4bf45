/*
 * Wallet screen: onCreate wires the recharge and withdraw buttons, attaches an empty log list to
 * its adapter, and asks the server for wallet data through WalletHandler. The request is repeated
 * in each onResume, so the page reloads on returning from the recharge or withdraw screens. Both
 * buttons open their screen only once myWalletEntity is non-null and pass its price as the
 * "walletPrice" extra. The title bar's right button opens the help page.
 */
package com.hh.loseface.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.model.WalletInfo;
import app.model.WalletLogEntity;
import app.net.callback.ServerApi;
import app.util.ActivityUtils;
import app.util.BannerManager;
import com.hh.loseface.adapter.WalletLogAdapter;
import com.hh.loseface.base.BaseActivity;
import com.rongc.dmx.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的钱包
 */
public class UserWalletActivity extends BaseActivity implements
		View.OnClickListener {
	WalletInfo myWalletEntity;// 我的钱包实体
	TextView tv_balance;// 钱包余额
	private TextView tv_recharge, tv_withdraw;
	private ListView wallet_listview;

	/**
	 * This same list instance is given to WalletLogAdapter in initData.
	 */
	List<WalletLogEntity> walletLogList;
	WalletLogAdapter adapter;

	Handler handler = new WalletHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_wallet);
		initTitleBar(R.string.home_wallet, R.drawable.back_btn, 0, 0,
				R.string.rule);
		initView();
		// initData must run after initView because it sets the adapter on the wallet_listview that
		// initView finds.
		initData();
	}

	private void initView() {
		tv_balance = (TextView) findViewById(R.id.tv_balance);
		tv_recharge = (TextView) findViewById(R.id.tv_recharge);
		tv_withdraw = (TextView) findViewById(R.id.tv_withdraw);

		wallet_listview = (ListView) findViewById(R.id.wallet_listview);

		tv_recharge.setOnClickListener(this);
		tv_withdraw.setOnClickListener(this);
	}

	private void initData() {
		walletLogList = new ArrayList<WalletLogEntity>();
		adapter = new WalletLogAdapter(this, walletLogList);
		wallet_listview.setAdapter(adapter);

		ServerApi.requestMyWallet(handler);
	}

	@Override
	public void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so on first launch the wallet is requested
		// twice.
		ServerApi.requestMyWallet(handler);
	}

	@Override
	public void topRightClick(View v) {
		super.topRightClick(v);
		BannerManager.getInstance().skipToHelp(this, "help5");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_recharge:
			// Clicks before myWalletEntity is set do nothing.
			if (myWalletEntity != null) {
				// 充值
				Intent intent = new Intent(this, WalletRechargeActivity.class);
				intent.putExtra("walletPrice", myWalletEntity.getWalletPrice());
				ActivityUtils.start(this, intent);
			}
			break;
		case R.id.tv_withdraw:
			if (myWalletEntity != null) {
				Intent intent2 = new Intent(this, WalletPickupActivity.class);
				intent2.putExtra("walletPrice", myWalletEntity.getWalletPrice());
				ActivityUtils.start(this, intent2);
			}
			break;
		default:
			break;
		}
	}

}
