package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Stops PsProductActivity's swipe-refresh and bottom-loading indicators on each message from
 * PsProductHandler; what 1 marks the list as having no more pages, any other value as having more.
 */
class PsProductRefreshHandler extends Handler {
    final PsProductActivity activity;

    PsProductRefreshHandler(PsProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.mSwipeRefreshLayout.setRefreshing(false);
            activity.image_ps_listView.setHasMore(false);
            activity.image_ps_listView.onBottomComplete();
        } else {
            activity.mSwipeRefreshLayout.setRefreshing(false);
            activity.image_ps_listView.onBottomComplete();
            activity.image_ps_listView.setHasMore(true);
        }
    }
}
