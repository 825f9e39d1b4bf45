/*
 * Stops the swipe spinner and the bottom loader of SearchImageList when SearchImageHandler reports
 * a result. Message 1 marks the list as having no more pages, and any other value lets it load
 * more.
 */
package com.hh.loseface.content;

import android.os.Handler;
import android.os.Message;

class SearchImageRefreshHandler extends Handler {

    final SearchImageList searchImageList;

    SearchImageRefreshHandler(SearchImageList searchImageList) {
        this.searchImageList = searchImageList;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            searchImageList.mSwipeRefreshLayout.setRefreshing(false);
            searchImageList.mListView.setHasMore(false);
            searchImageList.mListView.onBottomComplete();
        } else {
            searchImageList.mSwipeRefreshLayout.setRefreshing(false);
            searchImageList.mListView.setHasMore(true);
            searchImageList.mListView.onBottomComplete();
        }
    }

}
