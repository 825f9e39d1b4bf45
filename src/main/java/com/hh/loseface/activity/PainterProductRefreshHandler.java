/*
 * Ends the pull-to-refresh spinner and releases the bottom loader of PainterProductActivity's
 * list, reading msg.what as the end-of-list flag.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

class PainterProductRefreshHandler extends Handler {
    final PainterProductActivity activity;

    PainterProductRefreshHandler(PainterProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        //直接将是否显示更多值绑定在message上
        if(msg.what == 1){
            // what 1 disables further load-more; any other value, including the 0 sent after a
            // normal page, keeps it enabled.
            activity.mSwipeRefreshLayout.setRefreshing(false);
            activity.painterListView.setHasMore(false);
            activity.painterListView.onBottomComplete();
        } else {
            activity.mSwipeRefreshLayout.setRefreshing(false);
            activity.painterListView.setHasMore(true);
            activity.painterListView.onBottomComplete();
        }
    }
}
