/*
 * Forwards a pull-to-refresh gesture on CircleListView to its refresh method.
 */
package com.hh.loseface.content;

import android.support.v4.widget.SwipeRefreshLayout;

class CircleListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final CircleListView circleListView;

    CircleListRefreshListener(CircleListView clv) {
        circleListView = clv;
    }

    @Override
    public void onRefresh() {
        circleListView.refresh();
    }
}
