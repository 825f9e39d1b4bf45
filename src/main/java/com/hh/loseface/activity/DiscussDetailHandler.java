/*
 * Applies server results to the discussion detail screen. After a successful reply it closes the
 * keyboard, reloads the reply list from page 1 and clears the input. A reloaded list replaces the
 * adapter's data. A successful like shows the stored count plus one, and failures are reported by
 * toast.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

import app.model.CommentInfo;
import app.net.callback.ServerApi;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.net.callback.HandlerCodes;

import java.util.List;

class DiscussDetailHandler extends Handler {
    final DiscussDetailActivity activity;

    DiscussDetailHandler(DiscussDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HandlerCodes.HANDLER_DISCUSS_REPLY_SUCCESS:        // 回复评论成功
                ToastUtils.showShort("回复评论成功");
                activity.closeKeyboard(activity.edit_discuss);
                // The whole reply list is requested again rather than the new reply being inserted
                // locally.
                ServerApi.requestAllTwoDiscussList(activity.handler, activity.discussEntity.discussId, 1);
                activity.edit_discuss.setText("");
                break;
            case HandlerCodes.HANDLER_DISCUSS_REPLY_FAIL:      // 回复评论失败
                ToastUtils.showShort("回复评论失败");
                break;
            case HandlerCodes.HANDLER_TWOCOMMENTLIST_SUCCESS:   // 获取评论二次回复列表成功
                List<CommentInfo> replyslist = (List<CommentInfo>) msg.obj;
                // Clearing first makes this a full replacement, so a reload after replying does
                // not duplicate rows already shown.
                activity.replyslist.clear();
                activity.replyslist.addAll(replyslist);
                activity.adapter.notifyDataSetChanged();
                break;
            case HandlerCodes.HANDLER_DISCUSSZ_SUCCESS:     // 点赞成功，数量➕1
                // The count is derived from discussEntity.praises, which is not updated here. For
                // example, praises "12" shows 13, and a second success also shows 13.
                int praiseCount = Integer.parseInt(activity.discussEntity.praises) + 1;
                activity.tv_praise.setText(StringUtils.getNum(String.valueOf(praiseCount)));
                break;
            case HandlerCodes.HANDLER_DISCUSSZ_FAIL:      // 点赞失败
                ToastUtils.showShortError("点赞失败", msg);
                break;
            default:
                break;
        }
    }
}
