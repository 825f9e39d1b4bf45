/*
 * Ends the swipe refresh and the bottom load on the UserOrderActivity list. Message 1 marks the
 * list as having no more pages. Any other value stops the spinner and turns loading more back on.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

class UserOrderCompleteHandler extends Handler {
    final UserOrderActivity activity;

    UserOrderCompleteHandler(UserOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.mSwipeRefreshLayout.setRefreshing(false);
            activity.order_listView.setHasMore(false);
            activity.order_listView.onBottomComplete();
        } else {
            activity.mSwipeRefreshLayout.setRefreshing(false);
            activity.order_listView.onBottomComplete();
            activity.order_listView.setHasMore(true);
        }
    }
}
