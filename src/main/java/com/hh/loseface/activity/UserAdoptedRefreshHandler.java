/*
 * Ends the swipe refresh and the bottom load on the UserAdoptedActivity list. Message 1 marks the
 * list as having no more pages, and any other value turns loading more back on. Both paths stop
 * the spinner.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

class UserAdoptedRefreshHandler extends Handler {
    final UserAdoptedActivity activity;

    UserAdoptedRefreshHandler(UserAdoptedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.mSwipeRefreshLayout.setRefreshing(false);
            activity.mListView.setHasMore(false);
            activity.mListView.onBottomComplete();
        } else {
            activity.mSwipeRefreshLayout.setRefreshing(false);
            activity.mListView.setHasMore(true);
            activity.mListView.onBottomComplete();
        }
    }
}
