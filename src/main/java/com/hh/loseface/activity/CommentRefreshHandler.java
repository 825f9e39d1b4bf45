/*
 * Finishes a comment refresh or page load on the product detail screen. Every message stops the
 * swipe spinner and completes the bottom loader, and the message code decides whether more pages
 * may be requested.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

class CommentRefreshHandler extends Handler {
    final ProductDetailActivity productDetailActivity;

    CommentRefreshHandler(ProductDetailActivity productDetailActivity) {
        this.productDetailActivity = productDetailActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Code 1 marks the list as exhausted; any other code, such as 0, leaves paging open.
        if (msg.what == 1) {
            productDetailActivity.mSwipeRefreshLayout.setRefreshing(false);
            productDetailActivity.commentListView.setHasMore(false);
            productDetailActivity.commentListView.onBottomComplete();
        } else {
            productDetailActivity.mSwipeRefreshLayout.setRefreshing(false);
            productDetailActivity.commentListView.onBottomComplete();
            productDetailActivity.commentListView.setHasMore(true);
        }
    }
}
