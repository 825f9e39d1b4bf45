/*
 * Applies demand-index list responses to PricePsActivity. Non-empty pages replace the list on
 * refresh and are appended otherwise, and the adapter is notified after every success.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

import java.util.List;
import app.net.callback.HandlerCodes;

class PricePsHandler extends Handler {
    final PricePsActivity activity;

    PricePsHandler(PricePsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HandlerCodes.HANDLER_DEMANDPINDEX_SUCCESS:
                List pricepss = (List) msg.obj;
                if (pricepss != null && pricepss.size() > 0) {
                    if (activity.isRefresh) {
                        activity.pricepsList.clear();
                    }
                    activity.pricepsList.addAll(pricepss);
                    activity.completeHandler.sendEmptyMessage(0);
                } else {
                    // Only an empty load-more page reports the end with what 1. An empty refresh
                    // sends 0 and keeps the old entries, since the list is cleared only when data
                    // arrived.
                    if (activity.isLoadMore) {
                        activity.completeHandler.sendEmptyMessage(1);
                    } else {
                        activity.completeHandler.sendEmptyMessage(0);
                    }
                }
                activity.adapter.notifyDataSetChanged();
                break;
            case HandlerCodes.HANDLER_DEMANDPINDEX_FAIL: // 请求错误
                activity.completeHandler.sendEmptyMessage(0);
                // A failed load-more steps currentPage back, e.g. from 3 to 2, so the next request
                // repeats the page that failed.
                if (activity.isLoadMore) {
                    activity.currentPage--;
                }
                break;
        }
    }
}
