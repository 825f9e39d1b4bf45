/*
 * Scroll listener that AutoLoadMoreListView installs on itself. State changes are ignored. Every
 * onScroll, including those a layout fires, goes to checkLoadMore, which filters out calls where
 * nothing moved.
 */
package com.hh.loseface.lib.loadmore;

import android.widget.AbsListView;

/**
 * Passes every scroll position of the list to its load-more check.
 */
class LoadMoreScrollListener implements AbsListView.OnScrollListener {
	final AutoLoadMoreListView listView;

	LoadMoreScrollListener(AutoLoadMoreListView listView) {
		this.listView = listView;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		listView.checkLoadMore(firstVisibleItem, visibleItemCount, totalItemCount);
	}
}
