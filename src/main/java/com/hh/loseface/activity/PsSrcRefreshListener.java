/*
 * Handles pull-to-refresh on PsProductActivity by requesting the first page of works for the
 * source topic at currentSrcPage.
 */
package com.hh.loseface.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import app.model.TopicInfo;
import app.net.callback.ServerApi;

import java.util.List;

/**
 * @ClassName: PsSrcRefreshListener
 * @Description: 下拉刷新
 */

class PsSrcRefreshListener
        implements
            SwipeRefreshLayout.OnRefreshListener {
    final PsProductActivity activity;

    private final List<TopicInfo>    srcList;

    PsSrcRefreshListener(
            PsProductActivity psProductActivity,
            List<TopicInfo> srcList) {
        this.activity = psProductActivity;
        this.srcList = srcList;
    }

    @Override
    public void onRefresh() {
        // The flags and the page are reset even when the guard below then skips the request.
        activity.isRefresh = true;
        activity.isLoadMore = false;
        activity.currentStatePage = 1;
        // The bounds check uses psSrcList but the id is read from srcList, so srcList must be at
        // least as long. E.g. currentSrcPage 2 with three topics requests the third topic's id at
        // page 1.
        if (activity.psSrcList != null
                && activity.currentSrcPage < activity.psSrcList
                        .size()) {
            activity.psSrcEntity = activity.psSrcList
                    .get(activity.currentSrcPage);
            ServerApi.requestPsList(
                    activity.handler,
                    srcList.get(
                            activity.currentSrcPage).id,
                    activity.currentStatePage);
        }

    }

}
