/*
 * Applies page results for UserAdoptedActivity to pricepsList, then tells completeHandler how the
 * load ended. It sends 1 only when a load-more page comes back empty, and 0 in every other case.
 * Failed load-mores roll the page counter back.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

import java.util.List;
import app.net.callback.HandlerCodes;

class UserAdoptedHandler extends Handler {
    final UserAdoptedActivity activity;

    UserAdoptedHandler(UserAdoptedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            // A failed load-more moves currentPage back by one so a retry asks for the same page
            // again; e.g. if page 3 fails, currentPage returns to 2.
            case HandlerCodes.HANDLER_DEMANDPINDEX_FAIL: {
                activity.completeHandler.sendEmptyMessage(0);
                if (activity.isLoadMore) {
                    activity.currentPage--;
                }
                break;
            }
            case HandlerCodes.HANDLER_DEMANDPINDEX_SUCCESS: {
                List list = (List) message.obj;
                if (null != list && list.size() > 0) {
                    // A refresh clears the old rows first so the new page replaces them; a
                    // load-more appends to the end.
                    if (activity.isRefresh) {
                        activity.pricepsList.clear();
                    }
                    activity.pricepsList.addAll(list);
                    activity.completeHandler.sendEmptyMessage(0);
                } else {
                    // Empty result: a load-more sends 1 to signal the end of data, while a refresh
                    // sends 0 and clears nothing.
                    if (activity.isLoadMore) {
                        activity.completeHandler.sendEmptyMessage(1);
                    } else {
                        activity.completeHandler.sendEmptyMessage(0);
                    }
                }
                // The adapter is notified in both success cases, including empty results.
                activity.adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
