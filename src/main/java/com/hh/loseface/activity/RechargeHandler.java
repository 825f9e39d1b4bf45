package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

import app.util.ToastUtils;

class RechargeHandler extends Handler {
    final RechargePhoneActivity activity;

    RechargeHandler(
            RechargePhoneActivity rechargePhoneActivity) {
        this.activity = rechargePhoneActivity;
    }

    /**
     * Handles only the verification-code results. 1039 shows success and 1040 shows the failure
     * with details from the message. Other codes are ignored.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1039:
            ToastUtils.showShort("获取验证码成功");
            break;
        case 1040:
            ToastUtils.showShortError("获取验证码失败",
                    msg);
            break;
        }
    }
}
