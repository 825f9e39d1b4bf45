/*
 * Handles server replies for RegistActivity. Verification-code results only show toasts. A
 * registration success marks the user logged in and moves on to SetPwdActivity, while a failure
 * stores a logged-out state. Both registration outcomes set canSpecialClick back to true.
 */
package com.hh.loseface.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import app.model.UserAccountInfo;
import app.util.ActivityUtils;
import app.util.AppManager;
import app.util.LoginManager;
import app.util.ToastUtils;
import app.net.callback.HandlerCodes;

class RegistHandler extends Handler {
    final RegistActivity activity;

    RegistHandler(
            RegistActivity registActivity) {
        this.activity = registActivity;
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

        case HandlerCodes.HANDLER_REGISTER_SUCCESS:
            activity.canSpecialClick = true;
            ToastUtils.showShort("注册成功");
            UserAccountInfo userAccountInfo = (UserAccountInfo) msg.obj;
            // Login state is stored before SetPwdActivity starts, using the account in msg.obj
            // with 0 as the third argument. The failure case instead stores an empty
            // UserAccountInfo with -1.
            LoginManager.getinstance().setLogin(
                    true, userAccountInfo, 0);

            // The phone and code from this screen go along as the "userPhone" and "codeMsg"
            // extras.
            Intent intent = new Intent(activity,
                    SetPwdActivity.class);
            intent.putExtra("userPhone",
                    activity.phone);
            intent.putExtra("codeMsg", activity.code);
            ActivityUtils.start(activity, intent);

            // This screen finishes, and AppManager is asked to finish LoginActivity too.
            activity.finish();
            AppManager.getActivityManager()
                    .finishActivity(
                            LoginActivity.class);
            break;
        case HandlerCodes.HANDLER_REGISTER_FAIL:
            activity.canSpecialClick = true;
            ToastUtils.showShortError("注册失败", msg);
            LoginManager.getinstance().setLogin(
                    false,
                    new UserAccountInfo(), -1);
            break;
        }
    }
}
