/*
 * Applies the user's red packet reply: its log entries are appended to redLogList, the adapter
 * redraws, and the balance text comes from getRedPrice.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

import app.model.RedPacketInfo;
import app.net.callback.HandlerCodes;

class RedPacketLogHandler extends Handler {
    final UserRedPacketActivity activity;

    RedPacketLogHandler(UserRedPacketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HandlerCodes.HANDLER_MY_RED_SUCCESS://请求我的红包信息成功
                RedPacketInfo redPacketEntity = (RedPacketInfo) msg.obj;
                // The reply and its log list are dereferenced directly, so the reply must carry
                // both.
                activity.redLogList.addAll(redPacketEntity.getRedLogList());
                activity.adapter.notifyDataSetChanged();
                activity.tv_balance.setText(redPacketEntity.getRedPrice());
                break;
        }
    }
}
