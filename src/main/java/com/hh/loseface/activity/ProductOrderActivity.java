/*
 * Pays for one order named by the "accountBuyId" intent extra. onCreate loads the order with
 * ServerApi.requestOrderMsg, and setViewData fills in the price, phone model, receiver and address
 * from the CommodityOrder. The user picks the ali or wx option; the order button saves that choice
 * and calls requestPayParameter. The payment outcome arrives as an EventBus OrderStateEvent in
 * onEventMainThread, which moves on to UserOrderActivity. The EventBus registration in onCreate is
 * paired with unregister in onDestroy.
 */
package com.hh.loseface.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.holder.OrderViewHolder;
import app.model.CommodityOrder;
import app.net.callback.ServerApi;
import app.util.ActivityUtils;
import app.util.AppSettings;
import app.util.Constants.ResultState;
import app.util.StringUtils;
import app.util.ToastUtils;
import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.widget.CenterProgressDialog;
import com.rongc.dmx.R;

import de.greenrobot.event.EventBus;
import event.EventMessages;

/**
 * 订单支付
 */
public class ProductOrderActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * Comes from the intent and is sent with both the order request and the payment request; it is
     * null if the extra is absent.
     */
    private String accountBuyId;
    private CheckBox checkBox_wx_icon;
    private CheckBox checkBox_ali_icon;
    private CheckBox checkBox_wx;
    private CheckBox checkBox_ali;
    private View ali_pay_layout;
    private View wx_pay_layout;
    private TextView tv_price_show;
    private OrderViewHolder orderViewHolder;
    private View convertView;
    private TextView tv_phone_type;
    private TextView tv_address;
    private LinearLayout layout_address;
    private TextView tv_receiver_name;
    Button btn_order;
    CenterProgressDialog progressDialog;

    /**
     * Set to 2 for ali and 1 for wx when ordering; the same value is stored in AppSettings.
     */
    int payType;

    private Handler handler = new ProductOrderHandler(this);
    /**
     * Lets one payment attempt open UserOrderActivity at most once, even if several events arrive;
     * each new payment request clears it.
     */
    private boolean hasToUserOrder = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_order);
        initTitleBar(R.string.order_pay, R.drawable.back_btn, 0, 0, 0);
        accountBuyId = getIntent().getStringExtra("accountBuyId");
        convertView = findViewById(R.id.convertView);
        btn_order = (Button) findViewById(R.id.btn_order);
        checkBox_wx_icon = (CheckBox) findViewById(R.id.checkBox_wx_icon);
        checkBox_ali_icon = (CheckBox) findViewById(R.id.checkBox_ali_icon);
        checkBox_ali = (CheckBox) findViewById(R.id.checkBox_ali);
        checkBox_wx = (CheckBox) findViewById(R.id.checkBox_wx);
        ali_pay_layout = findViewById(R.id.ali_pay_layout);
        wx_pay_layout = findViewById(R.id.wx_pay_layout);
        tv_price_show = (TextView) findViewById(R.id.tv_price_show);
        tv_phone_type = (TextView) findViewById(R.id.tv_phone_type);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_receiver_name = (TextView) findViewById(R.id.tv_receiver_name);
        layout_address = (LinearLayout) findViewById(R.id.layout_address);
        ali_pay_layout.setOnClickListener(this);
        wx_pay_layout.setOnClickListener(this);

        EventBus.getDefault().register(this);

        // Restores the last payment choice, 2 for ali and 1 for wx; any other stored value leaves
        // both options unchecked. Because the boxes start unchecked, the toggle in clicked checks
        // the chosen one.
        if (AppSettings.getOrderPayType() == 2) {
            clicked(true, false);
        } else if (AppSettings.getOrderPayType() == 1) {
            clicked(false, true);
        }

        orderViewHolder = new OrderViewHolder(convertView);
        orderViewHolder.showOrderAction(false);
        ServerApi.requestOrderMsg(handler, accountBuyId);
    }

    /**
     * The price is formatted by StringUtils.getPrice and prefixed with the yuan sign. Phone model,
     * receiver and address are shown only when non-empty; otherwise their views keep the
     * visibility set in the layout.
     */
    final void setViewData(CommodityOrder order) {
        tv_price_show.setText("￥" + StringUtils.getPrice(order.amount));
        if (!StringUtils.isEmpty(order.phoneShell)) {
            tv_phone_type.setVisibility(View.VISIBLE);
            tv_phone_type.setText("手机型号 : " + order.phoneShell);
        }
        if (!StringUtils.isEmpty(order.receivePerson)) {
            tv_receiver_name.setVisibility(View.VISIBLE);
            tv_receiver_name.setText("收 货 人 : " + order.receivePerson);
        }
        if (!StringUtils.isEmpty(order.receiveAddress)) {
            layout_address.setVisibility(View.VISIBLE);
            tv_address.setText(order.receiveAddress);
        }
        orderViewHolder.initData(order);

    }

    /**
     * EventBus delivers OrderStateEvent posts here on the main thread. The progress dialog is
     * dismissed for every event, including progress. Success needs both isSuccess and the success
     * state, and it also finishes this screen. Fail and cancel open the order list but keep this
     * screen.
     */
    public void onEventMainThread(final EventMessages.OrderStateEvent event) {
        boolean isSuccess = event.isSuccess();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ResultState state = event.getState();
        // 仅仅跳转一次
        if (isSuccess && state == ResultState.success && !hasToUserOrder) {
            hasToUserOrder = true;
            ToastUtils.showShort("订购成功");
            ActivityUtils.start(this, new Intent(this, UserOrderActivity.class));
            finish();
        } else if (state == ResultState.fail && !hasToUserOrder) {
            hasToUserOrder = true;
            ToastUtils.showShort("订购失败");
            ActivityUtils.start(this, new Intent(this, UserOrderActivity.class));
        } else if (state == ResultState.cancel && !hasToUserOrder) {
            hasToUserOrder = true;
            ToastUtils.showShort("用户取消订购");
            ActivityUtils.start(this, new Intent(this, UserOrderActivity.class));
        } else if (state == ResultState.progress) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_order:
                // If both were checked, ali would win, but clicked keeps at most one of them
                // checked.
                if (checkBox_ali.isChecked() || checkBox_wx.isChecked()) {
                    if (checkBox_ali.isChecked()) {
                        payType = 2;
                    } else if (checkBox_wx.isChecked()) {
                        payType = 1;
                    }
                    // The choice is saved before the request, so the next visit preselects it.
                    AppSettings.setOrderPayType(payType);
                    // Clears the guard so that this attempt's result can navigate again.
                    hasToUserOrder = false;
                    ServerApi.requestPayParameter(handler, accountBuyId,
                            payType);
                    ToastUtils.showShort("准备获取订购信息");
                    progressDialog = new CenterProgressDialog(this, true);
                } else {
                    ToastUtils.showShort("请选择一种支付方式");
                }
                break;
            case R.id.wx_pay_layout:
                clicked(false, true);
                break;
            case R.id.ali_pay_layout:
                clicked(true, false);
                break;
        }
    }

    /**
     * Toggles the chosen option and clears the other one, keeping each icon checkbox in step with
     * its main box. For example, with ali unchecked, a tap checks both ali boxes and clears wx; a
     * second tap unchecks ali and leaves nothing chosen.
     */
    private void clicked(boolean isAli, boolean isWx) {
        if (isAli) {
            // The icon reads the ali state before the toggle on the next line, so both boxes end
            // in the same state.
            checkBox_ali_icon.setChecked(!checkBox_ali.isChecked());
            checkBox_ali.setChecked(checkBox_ali.isChecked() ? false : true);
            checkBox_wx_icon.setChecked(false);
            checkBox_wx.setChecked(false);
        } else if (isWx) {
            checkBox_ali_icon.setChecked(false);
            checkBox_ali.setChecked(false);
            checkBox_wx_icon.setChecked(!checkBox_wx.isChecked());
            checkBox_wx.setChecked(!checkBox_wx.isChecked() ? true : false);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so EventBus stops delivering to this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
