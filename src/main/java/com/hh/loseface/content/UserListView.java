/*
 * Shows a paged list of users for the given id: either the attention list or, for any other list
 * type, the praise list. The type is fixed when the view is built. init binds a UserListAdapter
 * over userList and requests page 1 of the chosen list. loadMoreData, called by the list at its
 * end, requests the next page of the same list, and UserListHandler receives the replies.
 */
package com.hh.loseface.content;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hh.loseface.adapter.UserListAdapter;
import com.hh.loseface.base.BaseView;
import com.hh.loseface.lib.loadmore.AutoLoadMoreListView;
import com.hh.loseface.lib.loadmore.LoadMoreListener;
import com.rongc.dmx.R;

import java.util.ArrayList;
import java.util.List;

import app.model.UserBrief;
import app.net.callback.ServerApi;
import app.util.Constants;

public class UserListView extends BaseView implements LoadMoreListener {
	private static final int DEFAULT_PAGE = 1;
	boolean isLoadMore;
	AutoLoadMoreListView userListView;
	List<UserBrief> userList = new ArrayList<UserBrief>();
	UserListAdapter userAdapter;
	int currentPage = DEFAULT_PAGE;
	boolean isRefresh = true;
	boolean hasInited;
	boolean canLoadMore = true;
	/**
	 * Replaced by the id given to the type-and-id constructor.
	 */
	private String id = "'";
	private Constants.UserListType listType = Constants.UserListType.AttentionList;
	Handler handler = new UserListHandler(this);
	TextView mTvEmptyView;
	FrameLayout mLayoutLoading;

	/**
	 * This constructor neither inflates the layout nor finds the list view, so only the other
	 * constructor prepares the view for init.
	 */
	public UserListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UserListView(Context context, Constants.UserListType listType, String id) {
		super(context);
		this.mContext = context;

		this.listType = listType;
		this.id = id;
		mLayoutInflater.inflate(R.layout.view_sticknavlayout_listview, this, true);
		findView();

	}

	/**
	 * 初始化列表、空视图和加载视图
	 */
	private void findView() {
		userListView = (AutoLoadMoreListView) findViewById(R.id.id_stickynavlayout_innerscrollview);
		// The load-more listener is set as soon as the view is found, before init binds the
		// adapter.
		userListView.setOnLoadMoreDataListener(this);
		mTvEmptyView = (TextView) findViewById(R.id.tv_empty);
		mLayoutLoading = (FrameLayout) findViewById(R.id.layout_loading);
	}

	public void init() {
		if (!hasInited) {
			userAdapter = new UserListAdapter(mContext, userList);
			userListView.setAdapter(userAdapter);
			// The same type check picks the request here and in loadMoreData, so every page comes
			// from the same list.
			if (listType == Constants.UserListType.AttentionList) {
				ServerApi.requestAttention(handler, id, DEFAULT_PAGE);
			} else {
				ServerApi.requestPraise(handler, id, DEFAULT_PAGE);
			}

		}
	}

	public void loadMoreData() {
		// 加载更多数据
		isRefresh = false;
		isLoadMore = true;
		// Advancing before the request means page 1 is followed by a request for page 2 of the
		// same list.
		currentPage++;
		if (listType == Constants.UserListType.AttentionList) {
			ServerApi.requestAttention(handler, id, currentPage);
		} else {
			ServerApi.requestPraise(handler, id, currentPage);
		}
	}

}
