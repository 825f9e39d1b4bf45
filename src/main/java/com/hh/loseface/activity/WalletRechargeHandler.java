/*
 * Handles the result of fetching a recharge order for WalletRechargeActivity. On success it stores
 * the PayOrderParams from the message on the activity and hands it to the pay helper chosen by the
 * saved order pay type. On failure it closes the progress dialog and shows a toast; any other
 * message code does nothing.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

import app.model.PayOrderParams;
import app.util.AliPayUtil;
import app.util.AppSettings;
import app.util.ToastUtils;
import app.util.WxPayUtil;
import app.net.callback.HandlerCodes;

class WalletRechargeHandler extends Handler {
    final WalletRechargeActivity activity;

    WalletRechargeHandler(WalletRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HandlerCodes.HANDLER_RECHARGE_SUCCESS://获取订购信息成功
                // The cast expects the sender to put a PayOrderParams in obj; anything else throws
                // ClassCastException here.
                activity.productPayEntity = (PayOrderParams) msg.obj;
                // Pay type 2 goes to AliPayUtil and 1 goes to WxPayUtil. Any other value leaves
                // the fetched order unsent.
                if (AppSettings.getOrderPayType() == 2) {
                    // getOrderPayType is read again for each test rather than once, so both tests
                    // must see the same saved value.
                    AliPayUtil.getInstance().requestOrder(activity, activity.productPayEntity);
                } else if (AppSettings.getOrderPayType() == 1) {
                    WxPayUtil.getInstance().requestOrder(activity, activity.productPayEntity);
                }
                break;
            case HandlerCodes.HANDLER_RECHARGE_FAIL://获取订购信息失败
                // progressDialog is null-checked because it may not have been created.
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }
                ToastUtils.showShort("获取订购信息失败");
                break;
        }
    }
}
