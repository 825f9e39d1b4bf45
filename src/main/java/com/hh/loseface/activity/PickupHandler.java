/*
 * Handles withdrawal and last-account replies for the wallet pickup screen. Both withdrawal
 * outcomes clear isPickingUp; success shows SuccessPickupDialog and failure toasts. The
 * last-account reply goes into the static WalletPickupActivity.lastAccountEntity, so it outlives
 * this activity instance, and refresh() then redraws from it; a failed lookup only toasts.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

import com.hh.loseface.widget.SuccessPickupDialog;

import app.model.WithdrawRequest;
import app.util.ToastUtils;
import app.net.callback.HandlerCodes;

class PickupHandler extends Handler {
    final WalletPickupActivity activity;

    PickupHandler(final WalletPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HandlerCodes.HANDLER_PICKUP_SUCCESS://申请提现成功
                activity.isPickingUp = false;
                new SuccessPickupDialog(activity);
                break;
            case HandlerCodes.HANDLER_PICKUP_FAIL://申请提现失败
                activity.isPickingUp = false;
                ToastUtils.showShortError("申请提现失败", msg);
                break;
            case HandlerCodes.HANDLER_LASTACCOUNT_SUCCESS://获取账户信息成功
                WalletPickupActivity.lastAccountEntity = (WithdrawRequest) msg.obj;
                activity.refresh();
                break;
            case HandlerCodes.HANDLER_LASTACCOUNT_FAIL://获取账户信息失败
                ToastUtils.showShortError("获取账户信息失败", msg);
                break;
        }
    }
}
