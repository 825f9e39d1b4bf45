/*
 * Applies one page of a user search reply to SearchUserList on this handler's thread. A non-empty
 * page is appended, after the list is cleared if isRefresh is set. completeHandler is then sent 0
 * when more pages may exist and 1 when they do not. A failure also sends 0, and during load-more
 * it decrements currentPage.
 */
package com.hh.loseface.content;

import android.os.Handler;
import android.os.Message;

import app.util.ToastUtils;
import app.net.callback.HandlerCodes;

import java.util.List;

class SearchUserHandler extends Handler {

    final SearchUserList searchUserList;

    SearchUserHandler(SearchUserList searchUserList) {
        this.searchUserList = searchUserList;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HandlerCodes.HANDLER_USER_SUCCESS:
                List userLists = (List) msg
                        .obj;
                // A null list is handled the same as an empty one.
                if (userLists != null && userLists.size() > 0) {
                    if (searchUserList.isRefresh) {
                        searchUserList.userLists.clear();
                    }
                    searchUserList.userLists.addAll(userLists);
                    searchUserList.completeHandler.sendEmptyMessage(0);
                } else {
                    // Only an empty load-more reply sends 1 to end paging; an empty first search
                    // or refresh shows a toast, sends 0 and keeps the existing list.
                    if (searchUserList.isLoadMore) {
                        ToastUtils.showShort("没有更多数据了~");
                        searchUserList.completeHandler.sendEmptyMessage(1);
                    } else {
                        ToastUtils.showShort("还没相关作者哦");
                        searchUserList.completeHandler.sendEmptyMessage(0);
                    }
                }
                // Runs for data and no-data replies alike, so hasInited becomes true even when no
                // users were found.
                searchUserList.XShowAdapter.notifyDataSetChanged();
                searchUserList.hasInited = true;
                break;
            case HandlerCodes.HANDLER_USER_FAIL:
                searchUserList.completeHandler.sendEmptyMessage(0);
                // Moving the page back makes the next load-more request the same page again.
                if (searchUserList.isLoadMore) {
                    searchUserList.currentPage--;
                }
                break;
            default:
                break;
        }
    }

}
