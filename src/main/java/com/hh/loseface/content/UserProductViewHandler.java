/*
 * Applies the reply of a product list request to UserProductView. A success marks the view
 * initialised, clears the list first when refreshing, then appends any returned items and updates
 * the adapter. An empty page or a failure during load-more takes currentProductPage back by one.
 * Both paths hide the loading layout and set the empty view.
 */
package com.hh.loseface.content;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.List;
import app.net.callback.HandlerCodes;

class UserProductViewHandler extends Handler {
    final UserProductView outer;

    UserProductViewHandler(UserProductView view) {
        super();
        outer = view;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HandlerCodes.HANDLER_PRODUCT_LIST_SUCCESS: {
                List userList = (List) msg.obj;
                outer.hasInited = true;
                // Clearing happens before the empty check, so a refresh that returns nothing
                // leaves the list empty.
                if (outer.isRefresh) {
                    outer.productLists.clear();
                }
                if (userList != null && userList.size() > 0) {
                    outer.productListView.setHasMore(true);
                    outer.productListView.onBottomComplete();
                    outer.productLists.addAll(userList);
                    outer.productAdapter.notifyDataSetChanged();
                } else {
                    // An empty first load leaves canLoadMore unchanged; only an empty load-more
                    // page stops further paging.
                    if (outer.isLoadMore) {
                        outer.currentProductPage--;
                        outer.canLoadMore = false;
                        outer.productListView.setHasMore(false);
                        outer.productListView.onBottomComplete();
                    }
                }
                outer.mLayoutLoading.setVisibility(View.GONE);
                outer.productListView.setEmptyView(outer.mTvEmptyView);
                break;
            }
            case HandlerCodes.HANDLER_PRODUCT_LIST_FAIL:
                // Unlike an empty page, a failed load-more sets hasMore to true, leaving paging
                // enabled.
                if (outer.isLoadMore) {
                    outer.currentProductPage--;
                    outer.productListView.setHasMore(true);
                    outer.productListView.onBottomComplete();
                }
                outer.mLayoutLoading.setVisibility(View.GONE);
                outer.productListView.setEmptyView(outer.mTvEmptyView);
                break;
            default:
                break;
        }
    }
}
