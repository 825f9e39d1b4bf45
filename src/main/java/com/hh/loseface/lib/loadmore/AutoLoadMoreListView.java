/*
 * LoadMoreScrollListener, installed in init, passes every scroll callback to checkLoadMore.
 * checkLoadMore keeps the previous first-row index and top offset, which tells real movement apart
 * from relayouts. isLoading and hasMore gate the request: the owner must call onBottomComplete
 * after each page, failures included, or no further page is ever requested.
 */
package com.hh.loseface.lib.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rongc.dmx.R;

/**
 * ListView with a loading footer. When its last row shows, it asks its LoadMoreListener for the
 * next page, once, until onBottomComplete says that page has arrived. setHasMore(false) stops the
 * asking and turns the footer into the no-more-data line.
 */
public class AutoLoadMoreListView extends ListView {

	private View footer;
	LoadMoreListener loadMoreListener;
	/**
	 * Starts true, so pages may be requested before setHasMore is ever called.
	 */
	boolean hasMore = true;
	/**
	 * Set just before loadMoreData and cleared only by onBottomComplete.
	 */
	boolean isLoading;
	/**
	 * Position seen at the previous scroll callback; both start at 0.
	 */
	private int lastFirstItem, lastTop;

	public AutoLoadMoreListView(Context context) {
		super(context);
		init(context);
	}

	public AutoLoadMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		footer = LayoutInflater.from(context).inflate(R.layout.footer_listview_loading, null);
		// Not selectable, but still counted in totalItemCount and getFooterViewsCount.
		addFooterView(footer, null, false);
		setOnScrollListener(new LoadMoreScrollListener(this));
	}

	public void setOnLoadMoreDataListener(LoadMoreListener listener) {
		this.loadMoreListener = listener;
	}

	/**
	 * true shows the spinner and the loading text; false hides the spinner and shows the
	 * no-more-data text, and no more pages are asked for.
	 */
	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
		TextView tv_loading = (TextView) footer.findViewById(R.id.tv_loading);
		if (hasMore) {
			footer.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
			tv_loading.setText("正在加载中");
		} else {
			footer.findViewById(R.id.progressBar).setVisibility(View.GONE);
			tv_loading.setText("没有更多数据了");
		}
	}

	/**
	 * The asked-for page has arrived (or failed): the next time the last row shows, ask again.
	 */
	public void onBottomComplete() {
		isLoading = false;
	}

	/**
	 * Asks for more when the list has been scrolled (a layout alone moves nothing) and the last
	 * row is visible, the list holds rows of data, more pages exist and no request is pending.
	 */
	final void checkLoadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Example: 20 rows, one header and this footer give a totalItemCount of 22 and dataRows of
		// 20. An empty list gives 0 and never requests a page.
		int dataRows = totalItemCount - getHeaderViewsCount() - getFooterViewsCount();
		int top = getChildCount() > 0 ? getChildAt(0).getTop() : 0;
		boolean moved = firstVisibleItem != lastFirstItem || top != lastTop;
		lastFirstItem = firstVisibleItem;
		lastTop = top;
		if (moved && loadMoreListener != null && hasMore && !isLoading && dataRows > 0
				&& firstVisibleItem + visibleItemCount >= totalItemCount) {
			isLoading = true;
			loadMoreListener.loadMoreData();
		}
	}
}
