/*
 * Applies server results to the discover screen. A successful follow replaces the cached user info
 * and refreshes the first pager view, which is cast to LabelShowView. A search result becomes the
 * list behind searchAdapter, and the adapter is reattached to the list view.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

import app.model.NamedItem;
import app.model.UserOtherInfoEntity;
import app.util.ToastUtils;
import app.net.callback.HandlerCodes;

import com.hh.loseface.content.LabelShowView;

import java.util.ArrayList;
import java.util.List;

class DiscoverActivityHandler extends Handler {
    final DiscoverActivity activity;

    DiscoverActivityHandler(DiscoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HandlerCodes.HANDLER_DELADDLABER_SUCCESS:     // 关注标签成功
               // Replacing the activity's cached info means the duplicate check in
               // AddLabelClickListener sees the new state on the next tap.
               activity.userOtherInfoEntity = (UserOtherInfoEntity) msg.obj;
                ToastUtils.showShort("你已成功关注该标签");
                // Entry 0 must exist, since only a null entry is skipped. The cast assumes that
                // entry is a LabelShowView.
                if (activity.messageListViews.get(0) != null) {
                    ((LabelShowView) activity.messageListViews.get(0)).refreshData(activity.userOtherInfoEntity);
                }
                break;
            case HandlerCodes.HANDLER_DELADDLABER_FAIL:     // 关注标签失败，
                ToastUtils.showShortError("关注失败", msg);
                break;
            case HandlerCodes.HANDLER_SEARCHLABER_SUCCESS:   // 搜索成功，刷新listview
                activity.laberSearchEntities = (List<NamedItem>) msg.obj;
                // A null or empty result is swapped for a new empty list.
                // LabelSearchAdapter.getCount calls size() on it, so this makes it return 0
                // instead of throwing.
                if (activity.laberSearchEntities != null && activity.laberSearchEntities.size() > 0) {
                    // The adapter is set again rather than notified, which makes the list view
                    // rebuild its rows from the new list.
                    activity.label_listview.setAdapter(activity.searchAdapter);
                } else {
                    ToastUtils.showShort("该标签暂无内容");
                    activity.laberSearchEntities = new ArrayList<>();
                    activity.label_listview.setAdapter(activity.searchAdapter);
                }
                break;
            default:
                break;
        }
    }
}
