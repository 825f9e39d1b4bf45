/*
 * Builds the "mine" tab of the user home page, which is a column of entry rows that each open an
 * account screen, plus red-packet, wallet and points balances. Both constructors inflate the
 * layout and bind the rows before any init call. init stores the user info and sends a balance
 * query whose reply goes to a UserMineHandler built with this view. initDetail writes a balance
 * object's values into the three text views. Several rows ignore clicks until user info is stored,
 * and the points row passes no score until a balance is held.
 */
package com.hh.loseface.content;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.UserAssets;
import app.model.UserOtherInfoEntity;
import app.net.callback.ServerApi;
import app.util.ActivityUtils;

import com.hh.loseface.activity.DiscoverActivity;
import com.hh.loseface.activity.HelpActivity;
import com.hh.loseface.activity.SettingActivity;
import com.hh.loseface.activity.UserAdoptedActivity;
import com.hh.loseface.activity.UserCollectionActivity;
import com.hh.loseface.activity.UserCouponsActivity;
import com.hh.loseface.activity.UserIntegralActivity;
import com.hh.loseface.activity.UserOrderActivity;
import com.hh.loseface.activity.UserPricePsActivity;
import com.hh.loseface.activity.UserPrivilegeActivity;
import com.hh.loseface.activity.UserRedPacketActivity;
import com.hh.loseface.activity.UserTaskActivity;
import com.hh.loseface.activity.UserWalletActivity;
import com.hh.loseface.base.BaseView;
import com.rongc.dmx.R;

public class UserMineView extends BaseView implements View.OnClickListener {
	/**
	 * Guards init: while true, init sends no request, and refreshData clears it to force one.
	 */
	boolean hasInited;
	private LinearLayout home_task_layout, 
	home_wallet_layout, home_integral_layout,
			home_collection_layout, home_label_layout, home_myps_layout,
			home_order_layout, home_help_layout, home_setting_layout,home_coupons_layout,
			red_packet_layout,home_privilege_layout,home_adopted_layout;
	private TextView tv_packet_msg, tv_wallet_msg, tv_integral_msg;
	private View mCollectionRedPoint;
	private ImageView mIvVip;
	private LinearLayout layout_show_coupons;
	/**
	 * Latest balance, read by the points row click; while null, that click starts the points
	 * screen without the score extra.
	 */
	UserAssets queryBalanceEntity;

	public UserMineView(Context context) {
		super(context);
		// Inflating with attachToRoot true makes the layout's views children of this view, which
		// findView then looks up.
		mLayoutInflater.inflate(R.layout.view_my_mine, this, true);
		findView();
	}

	public UserMineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mLayoutInflater.inflate(R.layout.view_my_mine, this, true);
		findView();
	}

	/**
	 * Stores the user info that gates several rows, then asks the server for balances; the reply
	 * arrives on handler, not here, so the labels update later.
	 */
	public void init(UserOtherInfoEntity userOtherInfo) {
		if (!hasInited) {
			this.userOtherInfoEntity = userOtherInfo;
			ServerApi.requestQueryBalance(handler);
		}
	}

	/**
	 * Clearing the guard first makes the following init re-store the info and re-query balances.
	 */
	public void refreshData(UserOtherInfoEntity userOtherInfo) {
		hasInited = false;
		init(userOtherInfo);
	}

	/**
	 * Set by init; while null, the discover, my-ps, order, help and setting rows ignore clicks.
	 */
	private UserOtherInfoEntity userOtherInfoEntity;

	/**
	 * Receives the balance query reply; it is built with a reference to this view.
	 */
	private Handler handler = new UserMineHandler(this);

	/**
	 * Must run after inflation, or every lookup returns null; it routes the clicks of thirteen
	 * rows to onClick.
	 */
	private void findView() {
		home_task_layout = (LinearLayout) findViewById(R.id.home_task_layout);
		red_packet_layout = (LinearLayout) findViewById(R.id.red_packet_layout);
		home_wallet_layout = (LinearLayout) findViewById(R.id.home_wallet_layout);
		home_integral_layout = (LinearLayout) findViewById(R.id.home_integral_layout);
		home_label_layout = (LinearLayout) findViewById(R.id.home_label_layout);
		home_myps_layout = (LinearLayout) findViewById(R.id.home_myps_layout);
		home_order_layout = (LinearLayout) findViewById(R.id.home_order_layout);
		home_help_layout = (LinearLayout) findViewById(R.id.home_help_layout);
		home_setting_layout = (LinearLayout) findViewById(R.id.home_setting_layout);
		home_collection_layout = (LinearLayout) findViewById(R.id.home_collection_layout);
		home_privilege_layout = (LinearLayout) findViewById(R.id.home_privilege_layout);
		home_coupons_layout = (LinearLayout) findViewById(R.id.home_coupons_layout);
		layout_show_coupons = (LinearLayout) findViewById(R.id.layout_show_coupons);
		home_adopted_layout = (LinearLayout) findViewById(R.id.home_adopted_layout);
		tv_packet_msg = (TextView) findViewById(R.id.tv_packet_msg);
		tv_wallet_msg = (TextView) findViewById(R.id.tv_wallet_msg);
		tv_integral_msg = (TextView) findViewById(R.id.tv_integral_msg);
		mCollectionRedPoint = (ImageView) findViewById(R.id.iv_collection_point);
		home_task_layout.setOnClickListener(this);
		home_privilege_layout.setOnClickListener(this);
		red_packet_layout.setOnClickListener(this);
		home_wallet_layout.setOnClickListener(this);
		home_integral_layout.setOnClickListener(this);
		home_collection_layout.setOnClickListener(this);
		home_label_layout.setOnClickListener(this);
		home_myps_layout.setOnClickListener(this);
		home_order_layout.setOnClickListener(this);
		home_help_layout.setOnClickListener(this);
		home_setting_layout.setOnClickListener(this);
		home_coupons_layout.setOnClickListener(this);
		home_adopted_layout.setOnClickListener(this);
	}

	/**
	 * Each value goes through String.valueOf plus a unit suffix: red packet and wallet get 元 and
	 * score gets 积分, so a score of 120 shows as "120积分"; the argument must be non-null.
	 */
	final void initDetail(UserAssets queryBalanceEntity) {
		tv_packet_msg.setText(String.valueOf(queryBalanceEntity.getRedPrice())
				+ "元");
		tv_wallet_msg.setText(String.valueOf(queryBalanceEntity
				.getWalletPrice()) + "元");
		tv_integral_msg.setText(String.valueOf(queryBalanceEntity.getScore())
				+ "积分");
	}

	@Override
	public void onClick(View v) {
		// Dispatches on the clicked view's id; ids without a case do nothing.
		switch (v.getId()) {
		case R.id.home_task_layout:
			ActivityUtils.start(mContext, UserTaskActivity.class);
			break;
		case R.id.home_privilege_layout:
			ActivityUtils.start(mContext, UserPrivilegeActivity.class);
			break;
		case R.id.red_packet_layout:
			ActivityUtils.start(mContext, UserRedPacketActivity.class);
			break;
			
		case R.id.home_coupons_layout:
			ActivityUtils.start(mContext, UserCouponsActivity.class);
			break;
		case R.id.home_wallet_layout:
			ActivityUtils.start(mContext, UserWalletActivity.class);
			break;
		case R.id.home_integral_layout:
			Intent intent = new Intent(mContext,
					UserIntegralActivity.class);
			// The score extra is added only when a balance is held, so UserIntegralActivity may
			// receive no queryBalanceEntityScore.
			if(queryBalanceEntity!=null){
				intent.putExtra("queryBalanceEntityScore", queryBalanceEntity.getScore());
			}
			ActivityUtils.start(mContext, intent);
			break;
		case R.id.home_collection_layout:
			ActivityUtils.start(mContext, UserCollectionActivity.class);
			break;
		case R.id.home_label_layout:
			// Hands the stored user info to the discover screen under the key userOtherMsg, and is
			// skipped entirely before init has run.
			if (userOtherInfoEntity != null) {
				Intent discoverIntent = new Intent(mContext, DiscoverActivity.class);
				discoverIntent.putExtra("userOtherMsg", userOtherInfoEntity);
				ActivityUtils.start(mContext, discoverIntent);
			}
			break;
		case R.id.home_myps_layout:
			if (userOtherInfoEntity != null) {
				ActivityUtils.start(mContext, UserPricePsActivity.class);
			}
			break;
		case R.id.home_adopted_layout:
			ActivityUtils.start(mContext, UserAdoptedActivity.class);
			break;
		case R.id.home_order_layout:
			if (userOtherInfoEntity != null) {
				ActivityUtils.start(mContext, UserOrderActivity.class);
			}

			break;
		case R.id.home_help_layout:
			if (userOtherInfoEntity != null) {
				ActivityUtils.start(mContext, HelpActivity.class);
			}

			break;
		case R.id.home_setting_layout:
			if (userOtherInfoEntity != null) {
				ActivityUtils.start(mContext, SettingActivity.class);
			}

			break;
		}
	}

	private void showVisiableView(View view, boolean isShow) {
		// GONE also drops the view from layout, unlike INVISIBLE, which keeps its space.
		view.setVisibility(isShow ? View.VISIBLE : View.GONE);
	}

	private void setVipTag(boolean isVip) {
		// Swaps the background between the two VIP drawables according to the flag.
		mIvVip.setBackgroundResource(isVip ? R.drawable.home_vip_p
				: R.drawable.home_vip_n);
	}

}
