/*
 * Ends the refresh and load-more indicators of XShowImageList. Message 1 marks the list as having
 * no more data. Any other code, 0 included, leaves paging enabled.
 */
package com.hh.loseface.content;

import android.os.Handler;
import android.os.Message;

class XShowImageListRefreshHandler extends Handler {
    final XShowImageList outer;

    XShowImageListRefreshHandler(XShowImageList list) {
        super();
        outer = list;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                //没有更多数据
                outer.mSwipeRefreshLayout.setRefreshing(false);
                outer.mListView.setHasMore(false);
                outer.mListView.onBottomComplete();
                break;
            default:
                //还有更多数据
                outer.mSwipeRefreshLayout.setRefreshing(false);
                outer.mListView.onBottomComplete();
                outer.mListView.setHasMore(true);
        }
    }
}
