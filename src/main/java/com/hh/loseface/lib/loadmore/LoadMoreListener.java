/*
 * AutoLoadMoreListView calls it once, then waits for onBottomComplete.
 */
package com.hh.loseface.lib.loadmore;

/**
 * The list has been scrolled to its end: load the next page.
 */
public interface LoadMoreListener {

	void loadMoreData();
}
