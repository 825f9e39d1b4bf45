/*
 * Shows a toast for the result of a verification-code request on RechargePhoneActivity. On failure
 * msg is also passed to showShortError, and other message codes are ignored.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

import app.util.ToastUtils;
import app.net.callback.HandlerCodes;

class RechargeHandler extends Handler {
    final RechargePhoneActivity activity;

    RechargeHandler(
            RechargePhoneActivity rechargePhoneActivity) {
        this.activity = rechargePhoneActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case HandlerCodes.HANDLER_GETCODE_SUCCESS:
            ToastUtils.showShort("获取验证码成功");
            break;
        case HandlerCodes.HANDLER_GETCODE_FAIL:
            ToastUtils.showShortError("获取验证码失败",
                    msg);
            break;
        }
    }
}
