/*
 * Stores the balance reply on UserMineView and renders it with initDetail on this handler's
 * thread. hasInited is set before initDetail and only on success. Any other message is ignored.
 */
package com.hh.loseface.content;

import android.os.Handler;
import android.os.Message;

import app.model.UserAssets;
import app.net.callback.HandlerCodes;

class UserMineHandler extends Handler {

    final UserMineView userMineView;

    UserMineHandler(UserMineView userMineView) {
        this.userMineView = userMineView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HandlerCodes.HANDLER_QUERYBALANCE_SUCCESS:
                userMineView.queryBalanceEntity = (UserAssets) msg.obj;
                userMineView.hasInited = true;
                userMineView.initDetail(userMineView.queryBalanceEntity);
                break;
            default:
                break;
        }
    }

}
