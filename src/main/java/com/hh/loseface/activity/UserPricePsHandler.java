/*
 * Merges each page reply for UserPricePsActivity into the activity's pricepsList, keeps the
 * adapter in step and reports to completeHandler: 0 for a normal finish, 1 to stop paging. The
 * activity's isRefresh and isLoadMore flags tell it which kind of load the reply answers. A failed
 * load-more takes one off currentPage, which assumes the caller added one before asking.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

import app.util.ToastUtils;
import app.net.callback.HandlerCodes;

import com.hh.loseface.adapter.PsXplayAdapter;

import java.util.List;

class UserPricePsHandler extends Handler {
    final UserPricePsActivity activity;

    UserPricePsHandler(UserPricePsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            // Failed reply: loading stops, and a failed load-more steps currentPage back so the
            // next load-more asks for that page again.
            case HandlerCodes.HANDLER_DEMANDPINDEX_FAIL: {
                activity.completeHandler.sendEmptyMessage(0);
                if (activity.isLoadMore) {
                    activity.currentPage--;
                }
                break;
            }
            case HandlerCodes.HANDLER_DEMANDPINDEX_SUCCESS: {
                // The raw List cast accepts any element type, so PsXplayAdapter gets whatever the
                // sender put in obj; a non-List obj throws ClassCastException.
                List list = (List) message.obj;
                // Refresh replaces the list and load-more appends to it. An empty load-more page
                // toasts and sends 1, which ends paging.
                if (null != list && list.size() > 0) {
                    if (activity.isRefresh) {
                        activity.pricepsList.clear();
                    }
                    activity.pricepsList.addAll(list);
                    activity.completeHandler.sendEmptyMessage(0);
                } else {
                    if (activity.isLoadMore) {
                        ToastUtils.showShort("没有更多数据了~");
                        activity.completeHandler.sendEmptyMessage(1);
                    } else {
                        // An empty refresh reply sends 0 and leaves pricepsList as it was.
                        activity.completeHandler.sendEmptyMessage(0);
                    }
                }

                // The adapter is created and attached on the first page reply; later replies only
                // pass it the updated list.
                if (null == activity.adapter) {
                    activity.adapter = new PsXplayAdapter(activity, activity.pricepsList);
                    activity.fantasypsListView.setAdapter(activity.adapter);
                } else {
                    activity.adapter.notifyDataSetChanged(activity.pricepsList);
                }
            }
            break;
        }
    }
}
