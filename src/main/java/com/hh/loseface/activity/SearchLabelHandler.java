/*
 * Handles server replies for SearchLabelActivity about following a label and searching labels. A
 * follow success stores the returned UserOtherInfoEntity, which LabelAddClickListener checks for
 * labels already followed, and sets it as the activity's result with code 5. A search success
 * swaps in the new result list.
 */
package com.hh.loseface.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import app.model.NamedItem;
import app.model.UserOtherInfoEntity;
import app.util.ToastUtils;
import app.net.callback.HandlerCodes;

import java.util.List;

class SearchLabelHandler extends Handler {

    final SearchLabelActivity activity;

    SearchLabelHandler(
            SearchLabelActivity searchLabelActivity) {
        this.activity = searchLabelActivity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
        case HandlerCodes.HANDLER_DELADDLABER_SUCCESS:
            activity.userOtherInfoEntity = (UserOtherInfoEntity) msg.obj;
            // The activity's own intent is reused as the result data, carrying the updated entity
            // under "userOtherMsg".
            Intent i = activity.getIntent();
            i.putExtra("userOtherMsg",
                    activity.userOtherInfoEntity);
            activity.setResult(5, i);
            ToastUtils.showShort("你已成功关注该标签");
            break;
        case HandlerCodes.HANDLER_DELADDLABER_FAIL:
            ToastUtils.showShortError("关注失败", msg);
            break;

        // 1100 attaches the adapter only when there are results. A null or empty result detaches
        // the adapter and shows a toast instead.
        case HandlerCodes.HANDLER_SEARCHLABER_SUCCESS:
            // The list reference is replaced, not copied. The adapter reads laberSearchEntities on
            // each call, so setting it again shows the new rows.
            activity.laberSearchEntities = (List<NamedItem>) msg.obj;
            if (activity.laberSearchEntities != null
                    && activity.laberSearchEntities
                            .size() > 0) {
                activity.label_listview
                        .setAdapter(activity.searchAdapter);
            } else {
                activity.label_listview.setAdapter(null);
                ToastUtils.showShort("该标签暂无内容");
            }
            break;
        }
    }
}
