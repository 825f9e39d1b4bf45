/*
 * Applies the user's wallet reply: it is stored in myWalletEntity, walletLogList takes its log
 * entries, the adapter redraws, and the balance comes from getWalletPrice.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

import app.model.WalletInfo;
import app.net.callback.HandlerCodes;

class WalletHandler extends Handler {
    final UserWalletActivity activity;

    WalletHandler(UserWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HandlerCodes.HANDLER_MY_WALLET_SUCCESS://请求用户钱包信息成功
                activity.myWalletEntity = (WalletInfo) msg.obj;
                // Clearing first makes a repeat reply replace the rows rather than add to them,
                // while the adapter keeps the same list object.
                activity.walletLogList.clear();
                activity.walletLogList.addAll(activity.myWalletEntity.getWalletLogList());
                activity.adapter.notifyDataSetChanged();
                activity.tv_balance.setText(activity.myWalletEntity.getWalletPrice());
                break;
        }
    }
}
