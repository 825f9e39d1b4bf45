/*
 * Applies one page of an attention list reply to UserListView. A non-empty page is appended, after
 * the list is cleared if isRefresh is set, and bottom loading stays enabled. An empty page turns
 * canLoadMore off. After both success and failure the loading layout is hidden and mTvEmptyView
 * becomes the empty view, so the empty text appears only once a reply has come back.
 */
package com.hh.loseface.content;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.List;
import app.net.callback.HandlerCodes;

class UserListHandler extends Handler {

    final UserListView userListView;

    UserListHandler(UserListView userListView) {
        this.userListView = userListView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HandlerCodes.HANDLER_ATTENTIONLIST_SUCCESS:
                List userList = (List) msg.obj;

                // A null list is treated as an empty page.
                if (userList != null && userList.size() > 0) {
                    if (userListView.isRefresh) {
                        userListView.userList.clear();
                    }
                    userListView.userList.addAll(userList);
                    userListView.userListView.setHasMore(true);
                    userListView.userListView.onBottomComplete();
                } else {
                    // An empty first load leaves the bottom loader untouched; only an empty
                    // load-more marks the end, while canLoadMore is cleared in both cases.
                    if (userListView.isLoadMore) {
                        userListView.userListView.setHasMore(false);
                        userListView.userListView.onBottomComplete();
                    }
                    userListView.canLoadMore = false;
                }
                userListView.userAdapter.notifyDataSetChanged();
                // Set on any success, even an empty one, but never on failure.
                userListView.hasInited = true;
                userListView.mLayoutLoading.setVisibility(View.GONE);
                userListView.userListView.setEmptyView(userListView.mTvEmptyView);
                break;
            case HandlerCodes.HANDLER_ATTENTIONLIST_FAIL:
                // Only a failed load-more steps the page back and re-enables bottom loading; a
                // failed first load just hides the loading layout.
                if (userListView.isLoadMore) {
                    userListView.currentPage--;

                    userListView.userListView.setHasMore(true);
                    userListView.userListView.onBottomComplete();
                }

                userListView.mLayoutLoading.setVisibility(View.GONE);
                userListView.userListView.setEmptyView(userListView.mTvEmptyView);
                break;
            default:
                break;
        }
    }

}
