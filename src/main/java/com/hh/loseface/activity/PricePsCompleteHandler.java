/*
 * Ends a swipe refresh or bottom load on the UserPricePsActivity list. Message 1 means there are
 * no further pages, so has-more is cleared. Any other value stops the spinner and turns loading
 * more back on.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

class PricePsCompleteHandler extends Handler {
    final UserPricePsActivity activity;

    PricePsCompleteHandler(UserPricePsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.mSwipeRefreshLayout.setRefreshing(false);
            activity.fantasypsListView.setHasMore(false);
            activity.fantasypsListView.onBottomComplete();
        } else {
            activity.mSwipeRefreshLayout.setRefreshing(false);
            activity.fantasypsListView.onBottomComplete();
            activity.fantasypsListView.setHasMore(true);
        }
    }
}
