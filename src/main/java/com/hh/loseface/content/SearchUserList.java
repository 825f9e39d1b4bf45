/*
 * Shows user search results in a pull-to-refresh list that loads more pages as it scrolls. init
 * runs on the first call or whenever the key changes: it resets paging, requests page 1 through
 * ServerApi.requestSearchUser, and installs a fresh list and UserListAdapter. A swipe refresh
 * repeats page 1 with the stored key, and loadMoreData asks for the following page.
 * SearchUserHandler, which holds this view, receives each reply.
 */
package com.hh.loseface.content;

import android.content.Context;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.hh.loseface.adapter.UserListAdapter;
import com.hh.loseface.base.BaseView;
import com.hh.loseface.lib.loadmore.AutoLoadMoreListView;
import com.hh.loseface.lib.loadmore.LoadMoreListener;
import com.rongc.dmx.R;

import java.util.ArrayList;
import java.util.List;

import app.model.UserBrief;
import app.net.callback.ServerApi;
import app.util.SwipeRefreshHelper;

public class SearchUserList extends BaseView implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener {
	private static final int DEFAULT_PAGE = 1;
	boolean isLoadMore;
	SwipeRefreshLayout mSwipeRefreshLayout;
	AutoLoadMoreListView mListView;
	/**
	 * The empty-string start means a null first key also counts as a change and triggers the
	 * search.
	 */
	private String searchKey = "";
	UserListAdapter XShowAdapter;
	List<UserBrief> userLists;
	int currentPage = DEFAULT_PAGE;
	boolean isRefresh = true;
	boolean hasInited;

	Handler handler = new SearchUserHandler(this);
	Handler completeHandler = new SearchUserRefreshHandler(this);
	private LayoutInflater layoutInflater;
	private Context mContext;

	public SearchUserList(Context mContext, AttributeSet attrs) {
		super(mContext, attrs);
		this.mContext = mContext;
		initView();
	}

	public SearchUserList(Context mContext) {
		super(mContext);
		this.mContext = mContext;
		initView();
	}

	private void initView() {
		mLayoutInflater.inflate(R.layout.view_loadmore_listview, this, true);
		mListView = (AutoLoadMoreListView) findViewById(R.id.loadmore_listview);

		mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
		SwipeRefreshHelper.initSwipeRefreshLayout(mSwipeRefreshLayout);

		mSwipeRefreshLayout.setOnRefreshListener(this);

		mListView.setOnLoadMoreDataListener(this);

	}

	private void initHead() {

	}

	public void init(String searchKey) {
		// Re-runs when not yet initialised or when the key changes. The key is null when the
		// search opens without one.
		if (!hasInited || !android.text.TextUtils.equals(this.searchKey, searchKey)) {
			this.searchKey = searchKey;
			// Paging returns to page 1 on any key change, so results for different keys are never
			// mixed.
			isRefresh = true;
			isLoadMore = false;
			currentPage = DEFAULT_PAGE;
			ServerApi.requestSearchUser(handler, this.searchKey, DEFAULT_PAGE);
			// Each new key gets its own list and adapter, and the old results object is dropped.
			userLists = new ArrayList<UserBrief>();
			XShowAdapter = new UserListAdapter(mContext, userLists);
			mListView.setAdapter(XShowAdapter);
		}
	}

	public void loadMoreData() {
		// 加载更多数据
		isRefresh = false;
		isLoadMore = true;
		// The page is bumped before the request, so page 1 is followed by a request for page 2.
		currentPage++;
		ServerApi.requestSearchUser(handler, this.searchKey, currentPage);
	}

	@Override
	public void onRefresh() {
		// A pull-to-refresh re-searches the stored key from page 1 and leaves the key unchanged.
		isRefresh = true;
		isLoadMore = false;
		currentPage = DEFAULT_PAGE;
		ServerApi.requestSearchUser(handler, this.searchKey, DEFAULT_PAGE);
	}

}
