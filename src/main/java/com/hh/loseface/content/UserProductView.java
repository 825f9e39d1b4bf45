/*
 * Shows one user's products in a paged list that loads further pages as the user scrolls. init
 * resets paging, replaces the list and adapter, and requests page 1, while loadMoreData bumps the
 * page and requests the next one. Server replies go to a UserProductViewHandler built with this
 * view. The isRefresh and isLoadMore flags mark whether the pending request is a first page or a
 * further one.
 */
package com.hh.loseface.content;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import app.model.ProductDetail;
import app.net.callback.ServerApi;
import app.util.ToastUtils;

import com.hh.loseface.adapter.ProductGridAdapter;
import com.hh.loseface.base.BaseView;
import com.hh.loseface.lib.loadmore.AutoLoadMoreListView;
import com.hh.loseface.lib.loadmore.LoadMoreListener;
import com.rongc.dmx.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户的作品列表
 * 
 */
public class UserProductView extends BaseView implements LoadMoreListener {
	/* 作品数据集合 */
	List<ProductDetail> productLists;
	/* 作品Adapter */
	ProductGridAdapter productAdapter;
	/* 作品的页码 */
	int currentProductPage;
	TextView mTvEmptyView;
	FrameLayout mLayoutLoading;

	boolean isLoadMore, isRefresh;
	boolean canLoadMore;

	AutoLoadMoreListView productListView;
	private static final int DEFAULT_PAGE = 1;

	Handler handler;

	boolean hasInited;
	
	/**
	 * Starts empty rather than null so init can call equals on it before any id is stored.
	 */
	private String userId="";
	public UserProductView(Context context) {
		super(context);
		productLists = new ArrayList<ProductDetail>();
		currentProductPage = DEFAULT_PAGE;
		isRefresh = true;
		canLoadMore = true;
		handler = new UserProductViewHandler(this);
		mLayoutInflater.inflate(R.layout.view_sticknavlayout_listview, this,
				true);
		ViewUtils.inject(this);
		findView();
	}

	public UserProductView(Context context, AttributeSet attrs) {
		super(context, attrs);
		productLists = new ArrayList<ProductDetail>();
		currentProductPage = DEFAULT_PAGE;
		isRefresh = true;
		canLoadMore = true;
		handler = new UserProductViewHandler(this);
		mLayoutInflater.inflate(R.layout.view_sticknavlayout_listview, this,
				true);
		findView();
	}

	public void init(String userId) {
		// Rebuilds only on first use or when a different user id arrives; the same id again keeps
		// the loaded pages.
		if (!hasInited || !this.userId.equals(userId)) {
			this.userId=userId;
			currentProductPage = DEFAULT_PAGE;
			isRefresh = true;
			isLoadMore = false;
			canLoadMore = true;
			// A fresh list and adapter drop the previous user's rows instead of clearing the old
			// list in place.
			productLists = new ArrayList<ProductDetail>();
			productAdapter = new ProductGridAdapter(mContext, productLists);
			productListView.setAdapter(productAdapter);
			productListView.setOnLoadMoreDataListener(this);
			ServerApi.requestProductList(handler, userId, DEFAULT_PAGE);

		}
	}

	private void findView() {
		productListView = (AutoLoadMoreListView) findViewById(R.id.id_stickynavlayout_innerscrollview);
		mTvEmptyView = (TextView) findViewById(R.id.tv_empty);
		mLayoutLoading = (FrameLayout) findViewById(R.id.layout_loading);
	}

	/**
	 * Does nothing until init has created the adapter; hiding first unchecks every product, so the
	 * checkboxes start unchecked when shown again.
	 */
	public void setVisiableCheckbox(boolean visible) {
		if (productAdapter != null) {
			if (!visible) {
				productAdapter.setDefaultCheckedState(productLists, false);
			}
			productAdapter.showCheckbox(visible);
		}
	}

	public void delete() {
		if (productAdapter != null) {
			ToastUtils.show(productAdapter.getCheckResult().toString(), 1);
		}
	}

	@Override
	public void loadMoreData() {
		isRefresh = false;
		isLoadMore = true;
		// The page is incremented before the request, so after init's page 1 the first scroll asks
		// for page 2.
		currentProductPage++;
		ServerApi.requestProductList(handler, userId, currentProductPage);
	}
}
