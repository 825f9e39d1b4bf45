/*
 * A payment-choice dialog that slides up from the bottom and lets the user combine wallet balance,
 * a coupon and one of the ali or wx options, then passes the chosen combination to a listener. The
 * constructor calls initView, which finds the views and calls initEvent to wire the row clicks.
 * Every click goes through onClick, which toggles check boxes and clears the ali/wx choice when
 * wallet plus coupon already cover the total. Each click then calls updatePayWay to rebuild the
 * breakdown text. The order button runs payRightNow, which turns the check box state into a
 * numeric pay type and the amount left to collect outside the wallet.
 */
package com.hh.loseface.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.hh.loseface.activity.PhoneCheckActivity;
import com.hh.loseface.base.BaseDialog;
import com.rongc.dmx.R;

import app.model.UserAssets;
import app.util.ActivityUtils;
import app.util.ToastUtils;

import java.math.BigDecimal;

public class PayWayDialog extends BaseDialog implements View.OnClickListener{

	private View balance_pay_layout,wx_pay_layout,ali_pay_layout,coupons_pay_layout,phone_pay_layout;
	private CheckBox checkBox_phone,checkBox_balance,checkBox_wx,checkBox_ali,checkBox_wx_icon,checkBox_ali_icon,checkBox_coupons;
	private Button btn_order;
	private TextView tv_phone,tv_balance,tv_price_show,tv_pay_way;
	private UserAssets queryBalanceEntity;
	private float totlePrice;
	/**
	 * Stays -1 until payRightNow sets it: 1 is wx alone, 2 is ali alone, 3 is wallet covering
	 * everything, 4 is wallet plus ali, and 5 is wallet plus wx.
	 */
	private int PAY_TYPE = -1;
	private PayWayChoosedListener payWayChoosedListener;
	private Context mContext;
	private boolean isPhoneBuiness = false;
	private boolean isCoupons = false;
	/**
	 * A fixed deduction that is subtracted from totlePrice whenever the coupon box is checked, so
	 * a total of 9.9 becomes 8.9.
	 */
	private float couponsPrice = 1;
	/**
	 * queryBalanceEntity must be non-null, because initView and initEvent read its wallet price
	 * straight away; the two flags are stored by initEvent rather than here.
	 */
	public PayWayDialog(Context context,UserAssets queryBalanceEntity,float totlePrice,boolean isPhoneBuiness,boolean isCoupons) {
		super(context, R.style.CustomDialog);
		this.queryBalanceEntity = queryBalanceEntity;
		this.totlePrice = totlePrice;
		this.mContext = context;
		initView(isPhoneBuiness,isCoupons);
	}

	public void initView(boolean isPhoneBuiness,boolean isCoupons){
		View view = mLayoutInflater.inflate(R.layout.dialog_pay_way, null);
		this.setContentView(view);
		balance_pay_layout = view.findViewById(R.id.balance_pay_layout);
		phone_pay_layout = view.findViewById(R.id.phone_pay_layout);
		coupons_pay_layout = view.findViewById(R.id.coupons_pay_layout);
		ali_pay_layout = view.findViewById(R.id.ali_pay_layout);
		wx_pay_layout = view.findViewById(R.id.wx_pay_layout);
		checkBox_phone = (CheckBox) view.findViewById(R.id.checkBox_phone);
		checkBox_balance = (CheckBox) view.findViewById(R.id.checkBox_balance);
		checkBox_wx = (CheckBox) view.findViewById(R.id.checkBox_wx);
		checkBox_ali = (CheckBox) view.findViewById(R.id.checkBox_ali);
		checkBox_wx_icon = (CheckBox) view.findViewById(R.id.checkBox_wx_icon);
		checkBox_ali_icon = (CheckBox) view.findViewById(R.id.checkBox_ali_icon);
		checkBox_coupons = (CheckBox) view.findViewById(R.id.checkBox_coupons);
		btn_order = (Button) view.findViewById(R.id.btn_order);
		tv_phone = (TextView) view.findViewById(R.id.tv_phone);
		tv_balance = (TextView) view.findViewById(R.id.tv_balance);
		tv_price_show = (TextView) view.findViewById(R.id.tv_price_show);
		tv_pay_way = (TextView) view.findViewById(R.id.tv_pay_way);
		Window dialogWin = getWindow();
		dialogWin.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		dialogWin.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
		dialogWin.setWindowAnimations(R.style.dialog_Animation);
		// The phone and coupon rows are hidden entirely unless their flag is set, so a hidden
		// coupon row can never be toggled.
		phone_pay_layout.setVisibility(isPhoneBuiness?View.VISIBLE:View.GONE);
		coupons_pay_layout.setVisibility(isCoupons?View.VISIBLE:View.GONE);
		// This runs after every findViewById, because for phone business it calls updatePayWay,
		// which reads the check boxes.
		initEvent(isPhoneBuiness,isCoupons);
		tv_balance.setText(String.valueOf(queryBalanceEntity.getWalletPrice()) + "元");
		tv_price_show.setText(String.valueOf(totlePrice) + "元");
	}
	private void initEvent(boolean isPhoneBuiness,boolean isCoupons){
		this.isPhoneBuiness = isPhoneBuiness;
		this.isCoupons = isCoupons;
		btn_order.setOnClickListener(this);
		// With a zero or negative balance, or in phone business, the wallet row gets no listener,
		// so its box keeps whatever state the layout gives it.
		if(queryBalanceEntity.getWalletPrice() > 0 && !isPhoneBuiness){
			balance_pay_layout.setOnClickListener(this);
		}
		// In phone business the ali, wx and coupon rows get no listeners, so only the phone box's
		// state from the layout decides what updatePayWay shows.
		if(isPhoneBuiness){
			updatePayWay();
		}else{
			ali_pay_layout.setOnClickListener(this);
			wx_pay_layout.setOnClickListener(this);
			coupons_pay_layout.setOnClickListener(this);
		}
	}
	/**
	 * Toggles the chosen option and forces the other one off; the icon box copies the new state
	 * because it is set from the main box before that box flips.
	 */
	private void clicked(boolean isAli,boolean isWx){
		if(isAli){
			checkBox_ali_icon.setChecked(!checkBox_ali.isChecked());
			checkBox_ali.setChecked(checkBox_ali.isChecked()?false:true);
			checkBox_wx_icon.setChecked(false);
			checkBox_wx.setChecked(false);
		}else if(isWx){
			checkBox_ali_icon.setChecked(false);
			checkBox_ali.setChecked(false);
			checkBox_wx_icon.setChecked(!checkBox_wx.isChecked());
			checkBox_wx.setChecked(!checkBox_wx.isChecked()?true:false);
		}
		updatePayWay();
	}
	/**
	 * Branches are checked in priority order: phone, ali, wx, wallet alone, coupon alone,
	 * otherwise an empty label. Example: total 10, coupon, wallet and ali checked, balance 3.
	 * payPrice is 9, the wallet line shows min(3, 9) = 3, and ali shows max(0, 6) = 6.0.
	 */
	private void updatePayWay(){
		if(checkBox_phone.isChecked() && isPhoneBuiness){	
			tv_pay_way.setText("(话费包月10.00元)");
		}else if(checkBox_ali.isChecked()){
			float payPrice;
			if(checkBox_coupons.isChecked()){
				payPrice = totlePrice - couponsPrice;
			}else{
				payPrice = totlePrice;
			}
			if(checkBox_balance.isChecked()){
				// Math.max stops a negative remainder when the balance exceeds the price, and the
				// half-up rounding to two places hides float noise from the subtraction.
				double alipayPrice = new BigDecimal(Math.max(0, payPrice - queryBalanceEntity.getWalletPrice())).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
				if(checkBox_coupons.isChecked()){
					tv_pay_way.setText("(优惠券抵用" + String.valueOf(couponsPrice) + "元,钱包支付" + String.valueOf(Math.min(queryBalanceEntity.getWalletPrice(),payPrice)) + "元,支付宝支付" + String.valueOf(alipayPrice) + "元)");
				}else{
					tv_pay_way.setText("(钱包支付" + String.valueOf(Math.min(queryBalanceEntity.getWalletPrice(),payPrice)) + "元,支付宝支付" + String.valueOf(alipayPrice) + "元)");
				}
			}else{
				if(checkBox_coupons.isChecked()){
					tv_pay_way.setText("(优惠券抵用" + String.valueOf(couponsPrice) + "元,支付宝支付" + String.valueOf(payPrice) + "元)");
				}else{
					// Without the wallet, the float payPrice is shown unrounded, so float
					// artefacts can appear here.
					tv_pay_way.setText("(支付宝支付" + String.valueOf(payPrice) + "元)");
				}
			}
		}else if(checkBox_wx.isChecked()){
			float payPrice;
			if(checkBox_coupons.isChecked()){
				payPrice = totlePrice - couponsPrice;
			}else{
				payPrice = totlePrice;
			}
			if(checkBox_balance.isChecked()){
				double wxPayPrice = new BigDecimal(Math.max(0, payPrice - queryBalanceEntity.getWalletPrice())).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
				if(checkBox_coupons.isChecked()){
					tv_pay_way.setText("(优惠券抵用" + String.valueOf(couponsPrice) + "元,钱包支付" + String.valueOf(Math.min(queryBalanceEntity.getWalletPrice(),payPrice)) + "元,微信支付" + String.valueOf(wxPayPrice) + "元)");
				}else{
					tv_pay_way.setText("(钱包支付" + String.valueOf(Math.min(queryBalanceEntity.getWalletPrice(),payPrice)) + "元,微信支付" + String.valueOf(wxPayPrice) + "元)");
				}
			}else{
				if(checkBox_coupons.isChecked()){
					tv_pay_way.setText("(优惠券抵用" + String.valueOf(couponsPrice) + "元,微信支付" + String.valueOf(payPrice) + "元)");
				}else{
					tv_pay_way.setText("(微信支付" + String.valueOf(payPrice) + "元)");
				}
			}
		}else if(checkBox_balance.isChecked()){
			float payPrice;
			if(checkBox_coupons.isChecked()){
				payPrice = totlePrice - couponsPrice;
			}else{
				payPrice = totlePrice;
			}
			if(checkBox_coupons.isChecked()){
				tv_pay_way.setText("(优惠券抵用" + String.valueOf(couponsPrice) + "元,钱包支付" + String.valueOf(Math.min(queryBalanceEntity.getWalletPrice(),payPrice)) + "元)");
			}else{
				tv_pay_way.setText("(钱包支付" + String.valueOf(Math.min(queryBalanceEntity.getWalletPrice(),payPrice)) + "元)");
			}
		}else if(checkBox_coupons.isChecked()){
			tv_pay_way.setText("(优惠券抵用" + String.valueOf(couponsPrice) + "元)");
		}else{
			tv_pay_way.setText("");
		}
	}
	/**
	 * Sets each main box and its icon twin together so the pair never disagrees.
	 */
	private void setPayAliWexinCheck(boolean isAli,boolean isWx){
		checkBox_ali_icon.setChecked(isAli);
		checkBox_ali.setChecked(isAli);
		checkBox_wx.setChecked(isWx);
		checkBox_wx_icon.setChecked(isWx);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {   
		case R.id.balance_pay_layout:
			// When the box is turned on and the wallet, plus the coupon if checked, reaches the
			// total, ali/wx are cleared as unnecessary; turning it off leaves them untouched.
			checkBox_balance.setChecked(checkBox_balance.isChecked()?false:true);
			if(checkBox_balance.isChecked()){
				float payPrice;
				if(checkBox_coupons.isChecked()){
					payPrice = queryBalanceEntity.getWalletPrice() + couponsPrice;   //钱包加优惠券
				}else{
					payPrice = queryBalanceEntity.getWalletPrice();
				}
				if(payPrice >= totlePrice ){
					setPayAliWexinCheck(false, false);
				}
			}
			updatePayWay();
			break;
		case R.id.ali_pay_layout:
			// When the wallet already covers the (possibly couponed) price, an ali click forces
			// ali off instead of toggling it. With balance 10 and total 9.9, ali cannot be
			// selected.
			if(checkBox_balance.isChecked() && !checkBox_coupons.isChecked() && queryBalanceEntity.getWalletPrice() >= totlePrice){  // 如果选择了钱包，并且余额充足
				checkBox_ali_icon.setChecked(false);
				checkBox_ali.setChecked(false);
				updatePayWay(); 
			}else if(checkBox_balance.isChecked() && checkBox_coupons.isChecked() && queryBalanceEntity.getWalletPrice() >= totlePrice - couponsPrice){  // 如果选择了钱包，并且余额充足
				checkBox_ali_icon.setChecked(false);
				checkBox_ali.setChecked(false);
				updatePayWay();
			}else{
				clicked(true, false);  // 否则切换支付宝的选中状态
			}
			break;
		case R.id.wx_pay_layout:
			if(checkBox_balance.isChecked() && !checkBox_coupons.isChecked() && queryBalanceEntity.getWalletPrice() >= totlePrice){
				checkBox_wx_icon.setChecked(false);
				checkBox_wx.setChecked(false);
				updatePayWay();
			}else if(checkBox_balance.isChecked() && checkBox_coupons.isChecked() && queryBalanceEntity.getWalletPrice() >= totlePrice - couponsPrice){
				checkBox_wx_icon.setChecked(false);
				checkBox_wx.setChecked(false);
				updatePayWay();
			}else{
				clicked(false, true);
			}
			break;
		case R.id.coupons_pay_layout:
			checkBox_coupons.setChecked(checkBox_coupons.isChecked()?false:true);
			// Only switching the coupon on can clear ali/wx; switching it off leaves them
			// unchanged even if the wallet no longer covers the price.
			if(checkBox_coupons.isChecked() && checkBox_balance.isChecked() && queryBalanceEntity.getWalletPrice() + couponsPrice >= totlePrice){  //代金券加钱包充足
				setPayAliWexinCheck(false, false);
			}
			updatePayWay();
			break;
		case R.id.btn_order:
			payRightNow();
			break;
		default:
			break;
	}
	}
	/**
	 * The phone route only opens PhoneCheckActivity and never calls the listener. Nothing here
	 * dismisses the dialog, and every listener call is skipped when no listener is set.
	 */
	private void payRightNow(){
		float payPrice;
		if(checkBox_coupons.isChecked()){
			payPrice = totlePrice - couponsPrice;
		}else{
			payPrice = totlePrice;
		}
		if(isPhoneBuiness && checkBox_phone.isChecked()){
			ActivityUtils.start(mContext, PhoneCheckActivity.class);
		}else if(checkBox_balance.isChecked()){
			// When the wallet is short, one of ali/wx must carry the remainder; otherwise a toast
			// asks for a second method and nothing is reported.
			if(queryBalanceEntity.getWalletPrice() < payPrice){
				if(checkBox_ali.isChecked() || checkBox_wx.isChecked()){
					if(checkBox_ali.isChecked()){
						PAY_TYPE = 4;
						if(payWayChoosedListener != null){
							// The remainder is unrounded float arithmetic: payPrice 9 with balance
							// 3 reports 6.
							payWayChoosedListener.payWayChoosed(PAY_TYPE, payPrice - queryBalanceEntity.getWalletPrice());
						}	
					}else if(checkBox_wx.isChecked()){
						PAY_TYPE = 5;
						if(payWayChoosedListener != null){
							payWayChoosedListener.payWayChoosed(PAY_TYPE, payPrice - queryBalanceEntity.getWalletPrice());
						}	
					}
				}else{
					ToastUtils.showShort("钱包余额不足，请再选择一种支付方式");
				}
			}else{
				// The wallet covers the whole price, so the amount owed elsewhere is zero.
				PAY_TYPE = 3;
				if(payWayChoosedListener != null){
					payWayChoosedListener.payWayChoosed(PAY_TYPE, 0.00f);
				}
			}
		}else if(checkBox_ali.isChecked() || checkBox_wx.isChecked()){
			if(checkBox_ali.isChecked()){
				PAY_TYPE = 2;
				if(payWayChoosedListener != null){
					payWayChoosedListener.payWayChoosed(PAY_TYPE, payPrice);
				}			
			}else if(checkBox_wx.isChecked()){
				PAY_TYPE = 1;
				if(payWayChoosedListener != null){
					payWayChoosedListener.payWayChoosed(PAY_TYPE, payPrice);
				}	
			}
		}else{
			ToastUtils.showShort("请选择一种支付方式");
		}		
	}
	public void setPayWayChoosedListener(PayWayChoosedListener payWayChoosedListener) {
		this.payWayChoosedListener = payWayChoosedListener;
	}
	/**
	 * payWay carries the PAY_TYPE codes 1 to 5, and otherPayPrice is the amount to collect outside
	 * the wallet.
	 */
	public interface PayWayChoosedListener{
		void payWayChoosed(int payWay, float otherPayPrice);
	}
}
