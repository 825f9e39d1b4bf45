/*
 * Closes the refresh spinner and bottom loader of PricePsActivity's list after each load. msg.what
 * 1 marks the last page and turns load-more off; any other value turns it back on.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

class PricePsRefreshHandler extends Handler {
    final PricePsActivity activity;

    PricePsRefreshHandler(PricePsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        //直接将是否显示更多值绑定在message上
        if (msg.what == 1) {
            activity.mSwipeRefreshLayout.setRefreshing(false);
            activity.fantasypsListView.setHasMore(false);
            activity.fantasypsListView.onBottomComplete();
        } else {
            activity.mSwipeRefreshLayout.setRefreshing(false);
            activity.fantasypsListView.setHasMore(true);
            activity.fantasypsListView.onBottomComplete();
        }
    }
}
