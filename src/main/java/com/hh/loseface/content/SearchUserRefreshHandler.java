/*
 * Stops the swipe spinner and the bottom loader of SearchUserList after a SearchUserHandler
 * result. Message 1 tells the list there are no more pages, and any other value keeps load-more
 * enabled.
 */
package com.hh.loseface.content;

import android.os.Handler;
import android.os.Message;

class SearchUserRefreshHandler extends Handler {

    final SearchUserList searchUserList;

    SearchUserRefreshHandler(SearchUserList searchUserList) {
        this.searchUserList = searchUserList;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            searchUserList.mSwipeRefreshLayout.setRefreshing(false);
            searchUserList.mListView.setHasMore(false);
            searchUserList.mListView.onBottomComplete();
        } else {
            searchUserList.mSwipeRefreshLayout.setRefreshing(false);
            searchUserList.mListView.setHasMore(true);
            searchUserList.mListView.onBottomComplete();
        }
    }

}
