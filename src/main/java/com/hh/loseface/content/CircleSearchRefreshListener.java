/*
 * Re-runs a circle search when the search results are pulled to refresh. The keyword is fixed at
 * construction, and the reply goes to CircleSearchView's handler for processing.
 */
package com.hh.loseface.content;

import android.support.v4.widget.SwipeRefreshLayout;

import app.net.callback.ServerApi;

class CircleSearchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final CircleSearchView circleSearchView;
    private final String keyWords;

    CircleSearchRefreshListener(CircleSearchView csv, String keyword) {
        circleSearchView = csv;
        keyWords = keyword;
    }

    @Override
    public void onRefresh() {
        ServerApi.requestCircleSearch(circleSearchView.handler, keyWords);
    }
}
