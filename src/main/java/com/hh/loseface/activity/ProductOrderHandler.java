/*
 * Handles order and payment results for the product order screen. Order detail success attaches
 * the activity as the order button's click listener and fills the views with the returned order.
 * Pay parameter success passes the server's parameters to one of two payment helpers, chosen by
 * the activity's payType.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

import app.model.CommodityOrder;
import app.model.PayOrderParams;
import app.util.AliPayUtil;
import app.util.ToastUtils;
import app.util.WxPayUtil;
import app.net.callback.HandlerCodes;

class ProductOrderHandler extends Handler {

    final ProductOrderActivity productOrderActivity;

    ProductOrderHandler(ProductOrderActivity productOrderActivity) {
        this.productOrderActivity = productOrderActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            //请求订单信息成功
            case HandlerCodes.HANDLER_ORDERDETAIL_SUCCESS:
                productOrderActivity.btn_order.setOnClickListener(productOrderActivity);
                CommodityOrder commodityOrder = (CommodityOrder) msg.obj;
                productOrderActivity.setViewData(commodityOrder);
                break;

            // On failure, any open progress dialog is closed and a toast is shown.
            case HandlerCodes.HANDLER_GETPAYPARAMETER_FAIL:
                if (productOrderActivity.progressDialog != null) {
                    productOrderActivity.progressDialog.dismiss();
                }
                ToastUtils.showShort("获取支付信息失败");
                break;
            //支付参数获取成功 按支付方式发起支付
            case HandlerCodes.HANDLER_GETPAYPARAMETER_SUCCESS:
                // payType 2 or 4 goes to AliPayUtil, and 1 or 5 goes to WxPayUtil; any other
                // payType leaves the parameters unused.
                if (productOrderActivity.payType == 2 || productOrderActivity.payType == 4) {
                    PayOrderParams payOrderParams = (PayOrderParams) msg.obj;
                    //用服务器返回的支付参数发起支付
                    AliPayUtil.getInstance().requestOrder(productOrderActivity, payOrderParams);
                } else if (productOrderActivity.payType == 1 || productOrderActivity.payType == 5) {
                    PayOrderParams payOrderParams = (PayOrderParams) msg.obj;
                    //同理
                    WxPayUtil.getInstance().requestOrder(productOrderActivity, payOrderParams);
                }
                break;
        }
    }
}
