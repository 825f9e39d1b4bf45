/*
 * Ends a load on UserPricePsActivity by resetting its swipe spinner and its list's bottom-load
 * state from a single message code.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

class UserPricePsRefreshHandler extends Handler {
    final UserPricePsActivity activity;

    UserPricePsRefreshHandler(UserPricePsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Code 1 means no more pages; any other code keeps bottom loading on. Both stop the
        // refresh spinner.
        activity.mSwipeRefreshLayout.setRefreshing(false);
        // Example: what 0 gives setHasMore(true) and what 1 gives setHasMore(false).
        activity.fantasypsListView.setHasMore(msg.what != 1);
        activity.fantasypsListView.onBottomComplete();
    }
}
