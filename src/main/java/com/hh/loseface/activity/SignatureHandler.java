/*
 * Handles the profile update reply from the signature screen. Success swaps the global
 * AppConstants.userMsgEntity for the activity's edited copy, hides the keyboard for the
 * introduction field and finishes; failure shows the bad-network string and leaves the screen
 * open.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

import com.hh.loseface.AppConstants;
import com.rongc.dmx.R;

import app.util.ActivityUtils;
import app.util.ToastUtils;
import app.net.callback.HandlerCodes;

class SignatureHandler extends Handler {
    final ChangeSignatureActivity activity;

    SignatureHandler(ChangeSignatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HandlerCodes.HANDLER_UPDATEUSER_SUCCESS://修改签名成功
                // The global profile is replaced only after the server confirms, so a failed
                // update leaves it unchanged.
                AppConstants.userMsgEntity = activity.userAccountEntity;
                activity.closeKeyboard(activity.edit_introduce);
                ActivityUtils.finish(activity);
                break;
            case HandlerCodes.HANDLER_UPDATEUSER_FAIL://修改签名失败
                ToastUtils.show(activity.getResources().getString(R.string.bad_network), 100);
                break;
        }
    }
}
