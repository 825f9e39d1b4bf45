/*
 * Shows a paged image picker for discussions. Two fixed entries, photo and take photo, come first,
 * followed by saved images from the send-image directory in reverse order. All sizes come from the
 * screen width: a 4-column grid with up to 3 rows per page. init builds every page, but only page
 * 0 gets its adapter at once. The row count, column count and last-page remainder go to a
 * GridPageChangeListener, and initGridView can attach an adapter to any page later.
 */
package com.hh.loseface.content;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.hh.loseface.AppConstants;
import com.hh.loseface.base.BaseView;
import com.hh.loseface.base.BaseViewPagerAdapter;
import com.hh.loseface.widget.PagerPointer;
import com.rongc.dmx.R;

import listener.EmojiSelectDiscussListener;
import app.model.ResourceItem;
import app.util.DipUtil;
import app.util.PhotoUtils;
import app.util.StorageUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageDiscussGridView extends BaseView {

	// emoji_viewpager
	private ViewPager emoji_viewPager;
	public static final int COLUMNNUM = 4;
	public static final int MAX_ROWNUM = 3;

	PagerPointer pagerPointer;

	private boolean hasInited;
	List<ResourceItem> resourceEntities;

	/** current rowNum */
	private int rowNum = MAX_ROWNUM;
	/** emoji_ViewPager 的高度 */
	private int pagerHeight = AppConstants.mScreenWidth * rowNum / COLUMNNUM;

	// 用语viewPager的参数
	private ViewGroup.LayoutParams pagerParams;
	// 图片高和宽
	public static final int emojiHeight = (int) (AppConstants.mScreenWidth / 4.6);
	/**
	 * Item size is the screen width / 4.6, so 1080 px gives 234 px for both width and height.
	 */
	public static final int emojiWidth = (int) (AppConstants.mScreenWidth / 4.6);
	/**
	 * On a 1080 px screen the vertical spacing is 31 px, and the horizontal spacing on the next
	 * line is 36 px.
	 */
	public static final int gridVerSpacing = AppConstants.mScreenWidth / 34;
	public static final int gridHorSpacing = AppConstants.mScreenWidth / 30;
	int pagerSize;
	AbsListView.LayoutParams gridParams;
	/** 历史图片显示页 */
	ArrayList<View> views;

	public ImageDiscussGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mLayoutInflater.inflate(R.layout.view_emoji_discuss_gridview_pager,
				this, true);
		findView();

	}

	/**
	 * Sets a first pager height of screen width * rows / columns, for example 1080 * 3 / 4 = 810
	 * px. initMoreImagePager later replaces it with a taller value.
	 */
	public void findView() {
		emoji_viewPager = (ViewPager) findViewById(R.id.emoji_viewPager);
		pagerPointer = (PagerPointer) findViewById(R.id.pagerPointer);

		pagerHeight = AppConstants.mScreenWidth * rowNum / COLUMNNUM;
		pagerParams = emoji_viewPager.getLayoutParams();
		pagerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		pagerParams.height = pagerHeight;
		emoji_viewPager.setLayoutParams(pagerParams);

	}

	/**
	 * Always builds the full 3 x 4 layout while hasInited is false.
	 */
	public void init() {
		if (!hasInited) {
			initMoreImagePager(MAX_ROWNUM, COLUMNNUM);
		}
	}

	EmojiSelectDiscussListener emojiSelectDiscussListener;

	public void setEmojiSelectDiscussListener(
			EmojiSelectDiscussListener emojiSelectDiscussListener) {
		this.emojiSelectDiscussListener = emojiSelectDiscussListener;

	}

	public void toggle() {
		if (getVisibility() == View.VISIBLE) {
			dismiss();
		} else {
			show();
		}
	}

	private void show() {
		setVisibility(VISIBLE);
	}

	private void dismiss() {
		setVisibility(GONE);
	}

	String takePhoto;

	/**
	 * With 12 items per page, 2 fixed entries plus 15 saved images make 17 items, so removeNum is
	 * 5 and pagerSize is 2. Only page 0 gets a grid adapter here. The other pages are empty
	 * GridViews with no tag.
	 */
	private void initMoreImagePager(int rowNum, int columnNum) {
		resourceEntities = getHistoryImageRes();

		if (resourceEntities == null) {
			return;
		}
		int itemPerPager = rowNum * columnNum;
		int removeNum = resourceEntities.size() % itemPerPager;
		if (removeNum != 0) {
			pagerSize = resourceEntities.size() / itemPerPager + 1;
		} else {
			pagerSize = resourceEntities.size() / itemPerPager;
		}

		views = new ArrayList<View>();
		gridParams = new AbsListView.LayoutParams(emojiWidth, emojiHeight);
		for (int i = 0; i < pagerSize; i++) {
			GridView girdView = new GridView(mContext);
			if (i == 0) {
				initGridView(rowNum, columnNum, removeNum, i, girdView);
			}
			views.add(girdView);

		}
		float pagerMargin = DipUtil.getSizeOfDip(mContext, 20);

		emoji_viewPager.setAdapter(new BaseViewPagerAdapter(views));
		// Height is the grid area plus 20 dp plus one ninth of the screen width. On a 1080 px
		// screen that is 810 + 20 dp in px + 120.
		pagerHeight = AppConstants.mScreenWidth * rowNum
				/ columnNum
				+ (int) pagerMargin
				+ AppConstants.mScreenWidth / 9;
		pagerParams = emoji_viewPager.getLayoutParams();
		pagerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		pagerParams.height = pagerHeight;
		emoji_viewPager.setLayoutParams(pagerParams);

		emoji_viewPager.setOnPageChangeListener(new GridPageChangeListener(this,
				rowNum, columnNum, removeNum));
		pagerPointer.setViewPager(emoji_viewPager, views.size(), null);
		// Sets the view's own height to the same value through LinearLayout params.
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pagerHeight));
	}

	/**
	 * A GridView that has no tag yet gets its page index as tag, its layout and an
	 * ImageDiscussGridAdapter. Any later call for a tagged GridView does nothing, so it is safe to
	 * call each time a page is reached.
	 */
	final void initGridView(int rowNum, int columnNum, int removeNum, int i,
			GridView girdView) {
		if (girdView.getTag() == null) {
			girdView.setTag(i);
			girdView.setNumColumns(columnNum);
			girdView.setVerticalSpacing(gridVerSpacing);
			girdView.setHorizontalSpacing(gridHorSpacing);
			girdView.setTag(i);
			girdView.setAdapter(new ImageDiscussGridAdapter(this, girdView,
					rowNum, columnNum, removeNum));
		}
	}

	/**
	 * Item ids here are drawable resource ids. The saved images are appended from last to first,
	 * so the last entry returned by PhotoUtils comes right after the two fixed items.
	 */
	private List<ResourceItem> getHistoryImageRes() {
		List<ResourceItem> list = new ArrayList<ResourceItem>();
		ResourceItem item = new ResourceItem();

		item.id = R.drawable.discuss_image_selector;

		item.name = "照片";
		list.add(item);

		ResourceItem takePhotoItem = new ResourceItem();

		takePhotoItem.id = R.drawable.discuss_takepic_selector;

		takePhotoItem.name = "拍照";
		list.add(takePhotoItem);

		List<ResourceItem> savedImages = PhotoUtils
				.getImagesUrlsFromPath(StorageUtils.DIR_DIYIMAGE_SENDIMAGE);
		int size = savedImages.size();
		for (int i = 0; i < size; i++) {
			list.add(savedImages.get(size - i - 1));
		}
		return list;
	}

	/**
	 * When the current row count is 1, adds the height of the two missing rows: 1080 * (3 - 1) / 4
	 * = 540 px on a 1080 px screen. Otherwise returns the current height.
	 */
	public int getHigherHeight() {
		if (rowNum == 1) {
			return getHeight() + AppConstants.mScreenWidth * (MAX_ROWNUM - rowNum)
					/ COLUMNNUM;
		} else {
			return getHeight();
		}
	}

}
