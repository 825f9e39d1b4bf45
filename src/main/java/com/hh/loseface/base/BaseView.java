/*
 * FrameLayout base that fills its parent: each constructor stores the context, an inflater, the
 * shared ImageLoader and the AppConstants database handle, and sets MATCH_PARENT layout params.
 * Subclasses get the same id-based title bar setup as BaseActivity, a loading footer for ListViews
 * and lazily built image display options. The footer is shared state: AddFooterLoadMore must run
 * before showFootLoadMore, which switches it between a progress bar with a loading message and a
 * message saying there is no more data.
 */
package com.hh.loseface.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.DbUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import com.hh.loseface.AppConstants;
import com.rongc.dmx.R;

public class BaseView extends FrameLayout {
	public Context mContext;
	public LayoutInflater mLayoutInflater;

	protected ImageView iv_left, iv_right;
	public TextView tv_left, tv_right;
	public TextView tv_title;

	public ImageLoader imageLoader;
	protected DbUtils db;
	protected long mLastTime;
	protected final int INTERVAL = 3000;

	public BaseView(Context context) {
		super(context);
		this.mContext = context;
		mLayoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		imageLoader = ImageLoader.getInstance();
		db = AppConstants.getDbutils(mContext);
	}

	public BaseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		mLayoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		imageLoader = ImageLoader.getInstance();
		db = AppConstants.getDbutils(mContext);
	}

	/**
	 * True only for VISIBLE; both INVISIBLE and GONE count as not showing.
	 */
	public boolean isShowing() {
		return getVisibility() == View.VISIBLE ? true : false;
	}

	public void showAndDismiss(View show, View... dismiss) {
		show.setVisibility(View.VISIBLE);
		for (int i = 0; i < dismiss.length; i++) {
			dismiss[i].setVisibility(View.GONE);
		}
	}

	/**
	 * Same rules as BaseActivity's id-based initTitleBar, but the views are looked up among this
	 * view's own children, so the title bar must be part of the layout inflated into it.
	 */
	public void initTitleBar(int title_resid, int iv_left_resid,
			int iv_right_resid, int tv_left_resid, int tv_right_resid) {
		tv_title = (TextView) findViewById(R.id.tv_title);
		iv_left = (ImageView) findViewById(R.id.iv_left);
		iv_right = (ImageView) findViewById(R.id.iv_right);
		tv_left = (TextView) findViewById(R.id.tv_left);
		tv_right = (TextView) findViewById(R.id.tv_right);

		if (title_resid != 0)
			tv_title.setText(title_resid);
		if (iv_left_resid != 0) {
			iv_left.setVisibility(View.VISIBLE);
			iv_left.setImageResource(iv_left_resid);
			findViewById(R.id.left_layout).setVisibility(View.VISIBLE);
		}
		if (iv_right_resid != 0) {
			iv_right.setVisibility(View.VISIBLE);
			iv_right.setImageResource(iv_right_resid);
			findViewById(R.id.right_layout).setVisibility(View.VISIBLE);
		}
		if (tv_left_resid != 0) {
			tv_left.setVisibility(View.VISIBLE);
			tv_left.setText(tv_left_resid);
			findViewById(R.id.left_layout).setVisibility(View.VISIBLE);

		}
		if (tv_right_resid != 0) {
			tv_right.setVisibility(View.VISIBLE);
			tv_right.setText(tv_right_resid);
			findViewById(R.id.right_layout).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Holds a single footer; calling AddFooterLoadMore again adds another footer and replaces this
	 * reference, so showFootLoadMore then updates only the newer one.
	 */
	private View footer;

	protected void AddFooterLoadMore(ListView listView) {
		footer = mLayoutInflater.inflate(R.layout.footer_listview_loading, null);
		listView.addFooterView(footer);
	}

	/**
	 * Same as the one-argument form, but also sets the footer background to resId after adding it.
	 */
	protected void AddFooterLoadMore(ListView listView, int resId) {
		footer = mLayoutInflater.inflate(R.layout.footer_listview_loading, null);
		listView.addFooterView(footer);
		footer.setBackgroundResource(resId);
	}

	/**
	 * Needs AddFooterLoadMore to have run first, since footer is null until then; true shows the
	 * progress bar with a loading message, false hides it and shows the no-more-data message.
	 */
	protected void showFootLoadMore(boolean isLoading) {
		TextView tv_loading = (TextView) footer.findViewById(R.id.tv_loading);
		if (isLoading) {
			footer.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
			tv_loading.setText("正在加载中");
		} else {
			footer.findViewById(R.id.progressBar).setVisibility(View.GONE);
			tv_loading.setText("没有更多数据了");
		}
	}

	protected DisplayImageOptions normalOptions, middlePptions, largeOptions,
			emptyOptions;

	/**
	 * isMemoryCache only matters on the first call; later calls return the options already built.
	 */
	public DisplayImageOptions getNormalOption(boolean isMemoryCache) {

		if (normalOptions == null) {
			normalOptions = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.normal_image_loading)
					// 设置图片在下载期间显示的图片
					.showImageForEmptyUri(R.drawable.normal_image_error)
					// 设置图片Uri为空或是错误的时候显示的图片
					.showImageOnFail(R.drawable.normal_image_error)
					// 设置图片加载/解码过程中错误时候显示的图片
					.cacheInMemory(isMemoryCache)
					.cacheOnDisk(true)
					// 设置下载的图片是否缓存在SD卡中
					.bitmapConfig(Bitmap.Config.RGB_565).build();
		}

		return normalOptions;
	}

	public DisplayImageOptions getMiddleOption() {
		if (middlePptions == null) {
			middlePptions = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.middle_image_loading)
					// 设置图片在下载期间显示的图片
					.showImageForEmptyUri(R.drawable.middle_image_error)
					// 设置图片Uri为空或是错误的时候显示的图片
					.showImageOnFail(R.drawable.middle_image_error)
					// 设置图片加载/解码过程中错误时候显示的图片
					.cacheInMemory(false)
					.cacheOnDisk(true)
					// 设置下载的图片是否缓存在SD卡中
					.bitmapConfig(Bitmap.Config.RGB_565).build();
		}

		return middlePptions;
	}

	/**
	 * Unlike BaseActivity.getLargeOption, no imageScaleType is set here, so the loader's default
	 * scaling applies.
	 */
	protected DisplayImageOptions getLargeOption() {

		if (largeOptions == null) {
			largeOptions = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.large_image_loading)
					// 设置图片在下载期间显示的图片
					.showImageForEmptyUri(R.drawable.large_image_error)
					// 设置图片Uri为空或是错误的时候显示的图片
					.showImageOnFail(R.drawable.large_image_error)
					// 设置图片加载/解码过程中错误时候显示的图片
					.cacheInMemory(false)
					.cacheOnDisk(true)
					// 设置下载的图片是否缓存在SD卡中
					.bitmapConfig(Bitmap.Config.RGB_565).build();
		}

		return largeOptions;
	}

	/**
	 * Uses empty_bg for all three states, unlike BaseActivity.getEmptyOption, which uses
	 * user_home_cover.
	 */
	public DisplayImageOptions getEmptyOption() {

		if (emptyOptions == null) {
			emptyOptions = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.empty_bg)
					// 设置图片在下载期间显示的图片
					.showImageForEmptyUri(R.drawable.empty_bg)
					// 设置图片Uri为空或是错误的时候显示的图片
					.showImageOnFail(R.drawable.empty_bg)
					// 设置图片加载/解码过程中错误时候显示的图片
					.cacheInMemory(false)
					.cacheOnDisk(true)
					// 设置下载的图片是否缓存在SD卡中
					.bitmapConfig(Bitmap.Config.RGB_565).build();
		}

		return emptyOptions;
	}
}
