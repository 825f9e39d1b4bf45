/*
 * Shows a toast for the outcome of a verification-code request, with the failure toast also given
 * the message. It changes no activity state, so pressSend and the countdown are untouched here.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

import app.util.ToastUtils;
import app.net.callback.HandlerCodes;

/**
 * 验证手机的Handler
 */
class PhoneCheckHandler extends Handler {
    final PhoneCheckActivity activity;

    PhoneCheckHandler(PhoneCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HandlerCodes.HANDLER_GETCODE_SUCCESS:
                ToastUtils.showShort("获取验证码成功");
                break;
            case HandlerCodes.HANDLER_GETCODE_FAIL:
                ToastUtils.showShortError("获取验证码失败", msg);
                break;
        }
    }
}
