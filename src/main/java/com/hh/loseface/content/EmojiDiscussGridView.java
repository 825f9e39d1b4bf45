/*
 * Shows emoji packages in a horizontal list and the selected package's images as pages of grids in
 * a ViewPager, with a page pointer below. init sizes the panel and asks the server for the package
 * list through handler. A click on a package stores it in currentPackageEntity and requests its
 * resources with the same handler. initViewPager then turns a resource list into pages, reusing
 * currentPackageEntity for the "from" row and resizing the pager and the panel. A separate path,
 * initBeanPager, fills the same pager with two pages of built-in "ee_" expressions bound to an
 * EditText.
 */
package com.hh.loseface.content;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import listener.EmojiSelectDiscussListener;
import app.model.PackageEntity;
import app.model.ResourceItem;
import app.net.callback.ServerApi;
import app.util.DipUtil;
import app.util.StringUtils;

import com.easemob.chatuidemo.adapter.ExpressionAdapter;
import com.easemob.chatuidemo.adapter.ExpressionPagerAdapter;
import com.easemob.chatuidemo.widget.ExpandGridView;
import com.hh.loseface.AppConstants;
import com.hh.loseface.adapter.EmojiPackageAdapter;
import com.hh.loseface.base.BaseView;
import com.hh.loseface.base.BaseViewPagerAdapter;
import com.hh.loseface.view.HorizontalListView;
import com.hh.loseface.widget.PagerPointer;
import com.rongc.dmx.R;

import java.util.ArrayList;
import java.util.List;

public class EmojiDiscussGridView extends BaseView implements AdapterView.OnItemClickListener {
	/**
	 * Cell size is a fixed share of the screen width, computed once when the class loads; on a
	 * 1080 px screen it is 1080/4.8 = 225 px, with spacings of 36 px vertical and 40 px
	 * horizontal.
	 */
	public static final int emojiHeight = (int) ((double) AppConstants.mScreenWidth / 4.8);
	public static final int emojiWidth = (int) ((double) AppConstants.mScreenWidth / 4.8);
	public static final int gridVerSpacing = AppConstants.mScreenWidth / 30;
	public static final int gridHorSpacing = AppConstants.mScreenWidth / 27;

	/**
	 * Four columns by at most three rows gives 12 items per pager page.
	 */
	public static final int COLUMNNUM = 4;
	public static final int MAX_ROWNUM = 3;
	int rowNum = MAX_ROWNUM;
	/**
	 * A quarter of the screen width per row: 3 rows on a 1080 px screen give 810 px. findView
	 * recomputes this, and initViewPager overwrites it from its own ROW and COLUMN_NUM.
	 */
	private int pagerHeight = (AppConstants.mScreenWidth * rowNum) / 4;

	int DEFAULT_POSITION = 0;

	ArrayList<View> views;
	int pagerSize;
	AbsListView.LayoutParams gridParams;

	int currentPosition = DEFAULT_POSITION;

	private ViewPager emoji_viewPager;

	private ViewGroup.LayoutParams pagerParams;

	HorizontalListView emoji_horListView;

	EmojiPackageAdapter adapter;

	List<PackageEntity> packageEntities;
	PackageEntity currentPackageEntity;
	PagerPointer pagerPointer;
	List<ResourceItem> resourceEntities;

	private View from_layout;
	private TextView tv_from;

	private List<String> reslist;

	public EmojiDiscussGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mLayoutInflater.inflate(R.layout.view_image_discuss_gridview_pager, this, true);
		findView();
	}

	/**
	 * Runs once from the constructor after inflation, so every view field it assigns is set from
	 * then on; it also forces the pager to full width and pagerHeight tall.
	 */
	public void findView() {
		emoji_horListView = (HorizontalListView) findViewById(R.id.emoji_horListView);
		emoji_viewPager = (ViewPager) findViewById(R.id.emoji_viewPager);
		pagerPointer = (PagerPointer) findViewById(R.id.pagerPointer);

		from_layout = findViewById(R.id.from_layout);
		tv_from = (TextView) findViewById(R.id.tv_from);

		pagerHeight = (AppConstants.mScreenWidth * rowNum) / 4;
		pagerParams = emoji_viewPager.getLayoutParams();
		pagerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		pagerParams.height = pagerHeight;
		emoji_viewPager.setLayoutParams(pagerParams);

		emoji_horListView.setOnItemClickListener(this);
	}

	boolean hasInited;

	/**
	 * Sets the panel height to 20 dip plus the pager height plus a ninth of the screen width (120
	 * px on a 1080 px screen), then requests the package list; nothing happens once hasInited is
	 * true.
	 */
	public void init() {
		if (!hasInited) {
			float defaultHeight = DipUtil.getSizeOfDip(mContext, 20);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					(int) (defaultHeight + pagerHeight + (AppConstants.mScreenWidth) / 9));

			setLayoutParams(params);

			ServerApi.requestDiscussEmojiPackages(handler);

		}

	}

	/**
	 * This one instance is passed to every ServerApi request made by this class.
	 */
	Handler handler = new EmojiDiscussHandler(this);

	final void setDefaultPackages(List<PackageEntity> mpackageEntities) {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// adapter and packageEntities must already be assigned, and position indexes
		// packageEntities directly, so the list shown and that list must keep the same order.
		currentPosition = position;
		adapter.setCurrentPackageIndex(currentPosition);
		currentPackageEntity = packageEntities.get(position);
		ServerApi.requestPackageDownloadRes(handler, currentPackageEntity.id);

	}

	EmojiSelectDiscussListener emojiSelectDiscussListener;

	public void setEmojiSelectDiscussListener(EmojiSelectDiscussListener emojiSelectDiscussListener) {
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
		this.setVisibility(View.VISIBLE);

	}

	private void dismiss() {
		this.setVisibility(View.GONE);

	}

	final void initViewPager(List<ResourceItem> resItems, int ROW, int COLUMN_NUM) {
		// The "from" row appears only when the selected package has a non-empty business name;
		// otherwise it is made INVISIBLE, which still keeps its space in the layout.
		if (currentPackageEntity != null) {
			if (!StringUtils.isEmpty(currentPackageEntity.business)) {
				from_layout.setVisibility(View.VISIBLE);

				tv_from.setText("来自" + currentPackageEntity.business);
				tv_from.setOnClickListener(new EmojiDiscussClickListener(this));
			} else {
				from_layout.setVisibility(View.INVISIBLE);
			}
		} else {
			from_layout.setVisibility(View.INVISIBLE);

		}
		if (resItems != null) {

			// Page count is a ceiling division by ROW*COLUMN_NUM: 13 items at 3x4 give remainder 1
			// and 2 pages, 12 items give 1 page, an empty list gives 0 pages. A null list leaves
			// the pager and sizes as they were.
			int remainer = resItems.size() % (ROW * COLUMN_NUM);
			if (remainer != 0) {
				pagerSize = resItems.size() / (ROW * COLUMN_NUM) + 1;
			} else {
				pagerSize = resItems.size() / (ROW * COLUMN_NUM);
			}
			views = new ArrayList<>();

			imageLoader.clearMemoryCache();

			gridParams = new AbsListView.LayoutParams(emojiWidth, emojiHeight);
			for (int i = 0; i < pagerSize; i++) {
				GridView gridView = new GridView(mContext);
				// only the first page is filled right away
				if (i == 0) {
					initGridView(resItems, ROW, COLUMN_NUM, remainer, i, gridView);
				}
				views.add(gridView);
			}
			emoji_viewPager.setAdapter(new BaseViewPagerAdapter(views));

			pagerHeight = (AppConstants.mScreenWidth * ROW) / COLUMN_NUM;

			pagerParams = emoji_viewPager.getLayoutParams();
			pagerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
			pagerParams.height = pagerHeight;
			emoji_viewPager.setLayoutParams(pagerParams);

			// The listener gets the same list, row and column counts and remainder, which later
			// pages need because only page 0 is filled above.
			emoji_viewPager.setOnPageChangeListener(new EmojiDiscussPageChangeListener(this, resItems, ROW, COLUMN_NUM,
					remainer));
			pagerPointer.setViewPager(emoji_viewPager, views.size(), new EmojiDiscussGestureListener(this));

			// The panel height is set again so it follows the pager height just derived from ROW.
			float defaultHeight = DipUtil.getSizeOfDip(mContext, 20);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					(int) (defaultHeight + pagerHeight + (AppConstants.mScreenWidth) / 9));
			setLayoutParams(params);
		}
	}

	final void initGridView(List<ResourceItem> screens, int ROW, int COLUMN_NUM, int remainer, int i, GridView gridView) {
		// The null-tag guard configures a grid only once; the tag holds its page index.
		if (gridView.getTag() == null) {
			gridView.setTag(i);
			gridView.setNumColumns(COLUMN_NUM);
			gridView.setVerticalSpacing(gridVerSpacing);
			gridView.setHorizontalSpacing(gridHorSpacing);
			gridView.setTag(i);
			gridView.setAdapter(new EmojiDiscussPageAdapter(this, gridView, ROW, COLUMN_NUM, screens, remainer));

		}
	}

	/**
	 * Only a single-row layout adds the missing rows: (3 - 1) quarter screen widths, 540 px on a
	 * 1080 px screen. Any other row count returns the current height.
	 */
	public int getHigherHeight() {
		int height;
		if (rowNum == 1) {
			height = this.getHeight() + (AppConstants.mScreenWidth * (MAX_ROWNUM - rowNum)) / 4;
		} else
			height = this.getHeight();

		return height;
	}

	/**
	 * reslist must be filled here before getGridChildView slices it; the pager ends up with two
	 * expression pages tied to msgEdit.
	 */
	private void initBeanPager(EditText msgEdit) {
		reslist = getExpressionRes(35);
		List<View> views = new ArrayList<View>();
		View gv1 = getGridChildView(msgEdit, 1);
		View gv2 = getGridChildView(msgEdit, 2);
		views.add(gv1);
		views.add(gv2);
		emoji_viewPager.setAdapter(new ExpressionPagerAdapter(views));

	}

	/**
	 * 获取表情的gridview的子view
	 */
	private View getGridChildView(final EditText msgEdit, int i) {
		View view = View.inflate(mContext, R.layout.expression_gridview, null);
		ExpandGridView gv = (ExpandGridView) view.findViewById(R.id.gridview);
		// Page 1 takes names 0 to 19 (20 items), page 2 takes 20 to the end (15 of 35), any other
		// i gets none; every page then ends with a "delete_expression" entry.
		List<String> list = new ArrayList<String>();
		if (i == 1) {
			List<String> list1 = reslist.subList(0, 20);
			list.addAll(list1);
		} else if (i == 2) {
			list.addAll(reslist.subList(20, reslist.size()));
		}
		list.add("delete_expression");
		final ExpressionAdapter expressionAdapter = new ExpressionAdapter(mContext, 1, list);
		gv.setAdapter(expressionAdapter);
		gv.setOnItemClickListener(new ExpressionItemClickListener(this, expressionAdapter, msgEdit));
		return view;
	}

	/**
	 * Names run from "ee_1" to "ee_" plus getSum; a getSum of zero or less yields an empty list.
	 */
	public List<String> getExpressionRes(int getSum) {
		List<String> reslist = new ArrayList<String>();
		for (int x = 1; x <= getSum; x++) {
			String filename = "ee_" + x;

			reslist.add(filename);
		}

		return reslist;

	}

}
