/*
 * Bottom payment sheet that lets the user combine a wallet balance with one of two third-party
 * methods (ali or wx), shows a summary of how the price will be split, and on the order button
 * reports the choice to a PayWayChoosedListener. The constructor wires row clicks according to the
 * balance and the phone-business flag. Row clicks toggle paired checkboxes and then call
 * updatePayWay to refresh the summary text. The order handler turns the checked state into a
 * numeric PAY_TYPE and the amount still owed outside the wallet.
 */
package com.hh.loseface.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

public class PayWayDialog2 extends BaseDialog implements android.view.View.OnClickListener {

    /**
     * payType is one of the PAY_TYPE codes set in onClick; needPay is what remains to be paid by
     * the third-party method, and it is 0 for wallet-only payment.
     */
    public static interface PayWayChoosedListener{
        public void payWayChoosed(int payType,float needPay);
    }
    private boolean isPhoneBuiness = false;
    private float totlePrice;
    private UserAssets queryBalanceEntity;
    private PayWayChoosedListener payWayChoosedListener;
    /**
     * Codes set by the order button: 1 is wx alone, 2 is ali alone, 3 is wallet only, 4 is wallet
     * plus ali, and 5 is wallet plus wx.
     */
    private int PAY_TYPE = -1;//-1表示未选择支付方式  1微信 

    private View balance_pay_layout,phone_pay_layout,coupons_pay_layout,ali_pay_layout,wx_pay_layout;
    private CheckBox checkBox_phone, checkBox_balance, checkBox_wx,checkBox_ali,checkBox_wx_icon,checkBox_ali_icon,checkBox_coupons;
    private Button btn_order;
    private TextView tv_phone,tv_balance,tv_price_show,tv_pay_way;

    /**
     * queryBalanceEntity is dereferenced right away, so it must not be null.
     */
    public PayWayDialog2(Context context,UserAssets queryBalanceEntity,float totlePrice,boolean isPhoneBuiness,boolean hasCoupons) {
        super(context, R.style.CustomDialog);

        this.queryBalanceEntity = queryBalanceEntity;
        this.totlePrice = totlePrice;

        View view = mLayoutInflater.inflate(R.layout.dialog_pay_way, null);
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

        setContentView(view);

        phone_pay_layout.setVisibility(isPhoneBuiness?View.VISIBLE:View.GONE);
        coupons_pay_layout.setVisibility(hasCoupons?View.VISIBLE:View.GONE);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.dialog_Animation);

        btn_order.setOnClickListener(this);
        // Without this listener the wallet row cannot toggle checkBox_balance, so a zero balance
        // or a phone-business order leaves the wallet out of every payment path below.
        if(queryBalanceEntity.getWalletPrice() > 0 && !isPhoneBuiness){//余额不大于0不能操作，电话会费套餐不能使用零钱
            balance_pay_layout.setOnClickListener(this);
        }
        // The field is assigned only here; the code above reads the parameter, so that earlier use
        // is unaffected.
        this.isPhoneBuiness = isPhoneBuiness;
        // In phone-business mode the ali, wx and coupon rows get no listeners, so the summary is
        // computed once from the checkboxes' initial states.
        if (isPhoneBuiness) {
            updatePayWay();
        }else{
            coupons_pay_layout.setOnClickListener(this);
            ali_pay_layout.setOnClickListener(this);
            wx_pay_layout.setOnClickListener(this);
        }
        tv_balance.setText(String.valueOf(queryBalanceEntity.getWalletPrice())+"元");
        tv_price_show.setText(String.valueOf(totlePrice)+"元");
    }


    /**
     * Makes the ali and wx options mutually exclusive: the tapped one flips and the other is
     * cleared. Each option also has an icon checkbox, which is set from the main box's old state
     * before that box flips, so the two end up equal.
     */
    private void clicked(boolean  isAli,boolean isWx) {
        if(isAli){
            checkBox_ali_icon.setChecked(!checkBox_ali.isChecked());
            checkBox_ali.setChecked(checkBox_ali.isChecked()?false:true);
            checkBox_wx_icon.setChecked(false);
            checkBox_wx.setChecked(false);

        }else if(isWx){
            checkBox_ali_icon.setChecked(false);
            checkBox_ali.setChecked(false);
            checkBox_wx_icon.setChecked(!checkBox_wx.isChecked());
            checkBox_wx.setChecked(checkBox_wx.isChecked()?false:true);
        }

        updatePayWay();
    }

    public void setPayWayChoosedListener(PayWayChoosedListener payWayChoosedListener) {
        this.payWayChoosedListener = payWayChoosedListener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.wx_pay_layout:
                // When the wallet is checked and covers the price, for example wallet 20 against
                // price 15, a third-party method is not needed, so a tap on wx only clears it.
                if(checkBox_balance.isChecked()  && queryBalanceEntity.getWalletPrice() >= totlePrice){//使用了余额 并且余额充足
                    checkBox_wx_icon.setChecked(false);
                    checkBox_wx.setChecked(false);
                    updatePayWay();
                }else{
                    clicked(false,true);
                }
                break;
            case R.id.ali_pay_layout:
                if(checkBox_balance.isChecked() && queryBalanceEntity.getWalletPrice() >= totlePrice){//使用了余额 并且余额充足
                    checkBox_ali_icon.setChecked(false);
                    checkBox_ali.setChecked(false);
                    updatePayWay();
                }else{
                    clicked(true,false);
                }
                break;
            case R.id.coupons_pay_layout:
                // Toggling coupons changes neither the summary text nor the PAY_TYPE sent below.
                checkBox_coupons.setChecked(!checkBox_coupons.isChecked()?true:false);
                break;
            case R.id.btn_order:
                // The phone path opens PhoneCheckActivity and does not call payWayChoosedListener.
                if(isPhoneBuiness && checkBox_phone.isChecked()){//电话会费套餐支付
                    ActivityUtils.start(mContext, PhoneCheckActivity.class);
                }else{
                    if(checkBox_balance.isChecked()){//使用钱包
                        // The wallet check comes before ali or wx, so a covering balance always
                        // produces type 3, even if a third-party box is still checked.
                        if(queryBalanceEntity.getWalletPrice() >= totlePrice){//直接使用钱包支付
                            PAY_TYPE = 3;
                            if (payWayChoosedListener != null) {
                                payWayChoosedListener.payWayChoosed(PAY_TYPE, 0.0f);
                            }
                        }else{//还需要第三方支付
                            if(checkBox_ali.isChecked() || checkBox_wx.isChecked()){
                                // Ali is tested before wx; clicked() keeps both from being checked
                                // at once.
                                if (checkBox_ali.isChecked()) {
                                    PAY_TYPE = 4;
                                    if (payWayChoosedListener != null) {
                                        // The remainder is a plain float difference, for example
                                        // 15 - 10 = 5.0, and it is not rounded here, unlike the
                                        // summary text.
                                        payWayChoosedListener.payWayChoosed(PAY_TYPE, totlePrice-queryBalanceEntity.getWalletPrice());
                                    }
                                }else if (checkBox_wx.isChecked()) {
                                    PAY_TYPE = 5;
                                    if (payWayChoosedListener != null) {
                                        payWayChoosedListener.payWayChoosed(PAY_TYPE, totlePrice-queryBalanceEntity.getWalletPrice());
                                    }
                                }
                            }else{
                                // The wallet is short and no third-party method is chosen, so the
                                // listener is not called.
                                ToastUtils.showShort("钱包余额不足，请再选择一种支付方式");
                            }
                        }
                    }else{//不使用钱包
                        if(checkBox_ali.isChecked() || checkBox_wx.isChecked()){
                            if (checkBox_ali.isChecked()) {
                                PAY_TYPE = 2;
                                if (payWayChoosedListener != null) {
                                    payWayChoosedListener.payWayChoosed(PAY_TYPE, totlePrice);
                                }
                            }else if (checkBox_wx.isChecked()) {
                                PAY_TYPE = 1;
                                if (payWayChoosedListener != null) {
                                    payWayChoosedListener.payWayChoosed(PAY_TYPE, totlePrice);
                                }
                            }
                        }else{
                            ToastUtils.showShort("请选择一种支付方式");
                        }
                    }
                }
                break;
            case R.id.balance_pay_layout:
                checkBox_balance.setChecked(!checkBox_balance.isChecked()?true:false);
                updatePayWay();
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the summary text, checking in priority order: ali, then wx, then phone, then wallet
     * alone; if none applies it clears the text.
     */
    private void updatePayWay() {
        if(checkBox_ali.isChecked()){
            if(checkBox_balance.isChecked()){
                // The remainder is clamped at 0 and rounded half-up to 2 decimals; for example,
                // price 15.5 and wallet 10.25 give about 5.25. The wallet part is min(wallet,
                // price), so a surplus balance is never shown as spent.
                double needAli = new BigDecimal(Math.max(0,totlePrice - queryBalanceEntity.getWalletPrice())).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                tv_pay_way.setText("(钱包支付"+String.valueOf(Math.min(queryBalanceEntity.getWalletPrice(),totlePrice))+"元,支付宝支付"+String.valueOf(needAli)+"元)");
            }else{
                tv_pay_way.setText("(支付宝支付"+String.valueOf(totlePrice)+"元)");
            }
        }else if(checkBox_wx.isChecked()){
            if(checkBox_balance.isChecked()){
                double needWechat = new BigDecimal(Math.max(0,totlePrice - queryBalanceEntity.getWalletPrice())).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                tv_pay_way.setText("(钱包支付"+String.valueOf(Math.min(queryBalanceEntity.getWalletPrice(),totlePrice))+"元,微信支付"+String.valueOf(needWechat)+"元)");
            }else{
                tv_pay_way.setText("(微信支付"+String.valueOf(totlePrice)+"元)");
            }
        }else if(checkBox_phone.isChecked() && isPhoneBuiness){
            // The phone-business summary is a fixed amount and does not depend on totlePrice.
            tv_pay_way.setText("(话费包月10.00元)");
        }else if(checkBox_balance.isChecked()){
            tv_pay_way.setText("(钱包支付"+String.valueOf(Math.min(queryBalanceEntity.getWalletPrice(),totlePrice))+"元)");
        }else {
            tv_pay_way.setText("");
        }
    }
}
