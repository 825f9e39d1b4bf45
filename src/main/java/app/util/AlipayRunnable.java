/*
 * Runs an Alipay payment on whatever thread executes it. It parses the SDK's result string with
 * the outer AliPayUtil's PayResult and posts the outcome as an order-state event.
 */
package app.util;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import event.EventPoster;

class AlipayRunnable implements Runnable {

    final AliPayUtil aliPayUtil;
    private final Activity activity;
    private final String payInfo;

    AlipayRunnable(AliPayUtil aliPayUtil, Activity activity, String payInfo) {
        this.aliPayUtil = aliPayUtil;
        this.activity = activity;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(payInfo);

        // PayResult is an inner class, so it is created through the aliPayUtil instance.
        AliPayUtil.PayResult payResult = aliPayUtil.new PayResult(result);
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为“9000”则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            EventPoster.postOrderState(true, 0);
        } else if (TextUtils.equals(resultStatus, "8000")) {
            EventPoster.postOrderState(false, -3);
        } else {
            // 其他值判断为支付失败
            EventPoster.postOrderState(false, -1);
        }
    }
}
