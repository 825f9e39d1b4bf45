/*
 * Handles the change-password reply. Success toasts, stores activity.newPwd through AppSettings
 * and closes the screen; failure only toasts and leaves the screen open for another try.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

import com.hh.loseface.AppConstants;

import app.util.AppSettings;
import app.util.ToastUtils;
import app.net.callback.HandlerCodes;

class ChangePwdHandler extends Handler {
    final ChangePwdActivity activity;

    ChangePwdHandler(ChangePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HandlerCodes.HANDLER_SETPWD_SUCCESS://更改密码成功
                ToastUtils.showShort("更改密码成功");
                AppSettings.setPassword(AppConstants.userMsgEntity.mobile);
                AppSettings.setPassword(activity.newPwd);
                activity.finish();
                break;
            case HandlerCodes.HANDLER_SETPWD_FAIL://更改密码失败
                ToastUtils.showShort("更改密码失败");
                break;
        }
    }
}
