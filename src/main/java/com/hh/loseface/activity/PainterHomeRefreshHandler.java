package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

class PainterHomeRefreshHandler extends Handler {
    final PainterHomeActivity activity;

    PainterHomeRefreshHandler(PainterHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        //直接将是否显示更多值绑定在message上
        if (msg.what == 1) {
            // 1 means the last page was reached, so load-more is turned off; any other value keeps
            // it on. Both branches stop refreshing and release the bottom loader.
            activity.mSwipeRefreshLayout.setRefreshing(false);
            activity.userHomeListView.setHasMore(false);
            activity.userHomeListView.onBottomComplete();
        } else {
            activity.mSwipeRefreshLayout.setRefreshing(false);
            activity.userHomeListView.setHasMore(true);
            activity.userHomeListView.onBottomComplete();
        }
    }
}
