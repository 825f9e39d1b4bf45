/*
 * Fetches the next page of works for the source topic that PsProductActivity is showing, when the
 * list reaches its end.
 */
package com.hh.loseface.activity;

import com.hh.loseface.lib.loadmore.LoadMoreListener;

import app.net.callback.ServerApi;

/**
 * @ClassName: PsLoadMoreListener
 * @Description: 加载更多
 */

class PsLoadMoreListener
        implements
            LoadMoreListener {
    final PsProductActivity activity;

    PsLoadMoreListener(
            PsProductActivity psProductActivity) {
        this.activity = psProductActivity;
    }

    @Override
    public void loadMoreData() {
        // isRefresh off and isLoadMore on mark this as a later page. This is the opposite of what
        // refresh and page change set.
        activity.isRefresh = false;
        activity.isLoadMore = true;
        // The page counter goes up before the guard, so it advances even when no request is sent.
        // After a refresh or page change resets it to 1, the first load-more asks for page 2.
        activity.currentStatePage += 1;
        if (activity.psSrcList != null
                && activity.currentSrcPage < activity.psSrcList
                        .size()) {
            activity.psSrcEntity = activity.psSrcList
                    .get(activity.currentSrcPage);
            ServerApi.requestPsList(
                    activity.handler,
                    activity.psSrcEntity.id,
                    activity.currentStatePage);
        }

    }

}
