/*
 * Receives the result of a praise request sent by DiscussPraiseClickListener. On success it adds
 * one to the praise count of the row saved in the adapter's zPosition and redraws the list. On
 * failure it shows a short error toast built from the message.
 */
package com.hh.loseface.adapter;

import android.os.Handler;
import android.os.Message;

import app.util.ToastUtils;
import app.net.callback.HandlerCodes;

class DiscussHandler extends Handler {

    DiscussHandler(DiscussAdapter discussAdapter) {
        this.discussAdapter = discussAdapter;
    }

    final DiscussAdapter discussAdapter;

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HandlerCodes.HANDLER_DISCUSSZ_SUCCESS:// 点赞成功
                // praises is a decimal string, so "7" becomes "8"; a non-numeric value makes
                // parseInt throw NumberFormatException.
                int praises = Integer.parseInt(discussAdapter.discussList.get(discussAdapter.zPosition).praises) + 1;
                discussAdapter.discussList.get(discussAdapter.zPosition).praises = String.valueOf(praises);
                discussAdapter.notifyDataSetChanged();
                break;
            case HandlerCodes.HANDLER_DISCUSSZ_FAIL:// 点赞失败
                ToastUtils.showShortError("亲", msg);
                break;
        }
    }

}
