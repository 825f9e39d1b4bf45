/*
 * Shows a paged grid of TopicInfo entries in a bottom dialog, three rows by four columns per page,
 * with an empty placeholder when the server returns none. refreshUI starts
 * ServerApi.requestMyPsList, and the reply reaches MyPsMessageHandler. On a non-empty list that
 * handler refills psSrcList and calls initViewPager, which builds one GridView per page, each
 * backed by a MyPsGridAdapter. The adapters, click listeners and handler read and write this
 * dialog's package-private fields (pagerSize, select, imageLoader, normalOptions,
 * onItemClickListener), so those fields are state shared across the helper classes.
 */
package com.hh.loseface.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import app.model.TopicInfo;
import app.net.callback.ServerApi;
import com.hh.loseface.AppConstants;
import com.hh.loseface.base.BaseDialog;
import com.hh.loseface.base.BaseViewPagerAdapter;
import com.rongc.dmx.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MyPsDialog extends BaseDialog {

	private int pagerHeight;
	private ArrayList<View> views;
	private LayoutParams pagerParams;
	ViewPager myps_viewPager;
	PagerPointer pagerPointer;
	int rowNum = 3; // 行数
	public static final int COLUMNNUM = 4; // 列数
	/**
	 * Page count from the last initViewPager call; each MyPsGridAdapter compares its grid's tag
	 * with pagerSize - 1 to find the last page.
	 */
	int pagerSize;
	/**
	 * In-page position of the last clicked cell, written by MyPsItemClickListener; stays -1 until
	 * a click.
	 */
	int select = -1;
	View empty_layout;
	private Button btn_try_now;
	List<TopicInfo> psSrcList = new ArrayList<TopicInfo>();
	ImageLoader imageLoader;
	DisplayImageOptions normalOptions;
	/**
	 * Becomes true only after a non-empty list has been shown; while false, refreshUI requests the
	 * list again.
	 */
	boolean hasInited;

	OnItemClickListener onItemClickListener;

	public MyPsDialog(Context context) {
		super(context, R.style.CenterDialog_transparency);
		View view = mLayoutInflater.inflate(R.layout.view_choose_myps, null);
		setContentView(view);
		myps_viewPager = (ViewPager) view.findViewById(R.id.myps_viewPager);
		pagerPointer = (PagerPointer) view.findViewById(R.id.pagerPointer);
		empty_layout = view.findViewById(R.id.empty_layout);
		btn_try_now = (Button) view.findViewById(R.id.btn_try_now);
		// Called with the still-empty list, so this only sizes the pager and returns before any
		// page is built; that is why imageLoader and normalOptions can be set up afterwards.
		initViewPager(psSrcList, rowNum, COLUMNNUM);
		Window dialogWindow = getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setLayout(AppConstants.mScreenWidth,
				LayoutParams.WRAP_CONTENT);
		dialogWindow.setWindowAnimations(R.style.dialog_Animation);
		imageLoader = ImageLoader.getInstance();
		normalOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.normal_image_loading)
				.showImageForEmptyUri(R.drawable.normal_image_error)
				.showImageOnFail(R.drawable.normal_image_error)
				.cacheInMemory(false).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();

	}

	public void refreshUI() {
		if (!hasInited) {
			initData();
		}
	}

	private void initData() {
		// The result arrives later as a Message on handler, not as a return value.
		ServerApi.requestMyPsList(handler, 0);
	}

	/**
	 * Sizes the pager, then splits list into pages of rowNum*column cells. At a screen width of
	 * 1080, cell is 240 and the height is 1080*3/4 + 240/3.5 = 810 + 68.57, truncated to 878. With
	 * 25 items and 12 per page, remainder is 1 and pagerSize 3, so the last page holds one item;
	 * with 24 items remainder is 0 and pagerSize 2.
	 */
	final void initViewPager(List<TopicInfo> list, int rowNum, int column) {
		int cell = (int) (AppConstants.mScreenWidth / 4.5);
		pagerHeight = (int) (AppConstants.mScreenWidth * rowNum / column + cell / 3.5);
		// The cast requires the pager's parent to be a LinearLayout.
		pagerParams = (LayoutParams) myps_viewPager.getLayoutParams();
		pagerParams.width = LayoutParams.MATCH_PARENT;
		pagerParams.height = pagerHeight;
		myps_viewPager.setLayoutParams(pagerParams);
		// A null or empty list leaves the earlier pages and pagerSize as they were.
		if (list == null || list.size() == 0) {
			return;
		}
		int remainder = list.size() % (rowNum * column);
		if (remainder != 0) {
			pagerSize = list.size() / (rowNum * column) + 1;
		} else {
			pagerSize = list.size() / (rowNum * column);
		}
		views = new ArrayList<View>();
		for (int i = 0; i < pagerSize; i++) {
			GridView dialog_gridview = new GridView(mContext);
			// The page index stored here is what the adapter's getCount reads back.
			dialog_gridview.setTag(i);
			dialog_gridview.setNumColumns(COLUMNNUM);
			dialog_gridview.setPadding(cell / 20, cell / 10,
					cell / 20, 0);
			dialog_gridview.setHorizontalSpacing(cell / 5);
			dialog_gridview.setVerticalSpacing(cell / 10);
			// startIndex i*rowNum*column is the list index of this page's first cell, e.g. 24 for
			// page 2.
			dialog_gridview.setAdapter(new MyPsGridAdapter(this, list, i * rowNum
					* column, dialog_gridview, rowNum, column, remainder));
			views.add(dialog_gridview);
		}
		// Each call builds a new views list and adapter, replacing any pages from an earlier load.
		myps_viewPager.setAdapter(new BaseViewPagerAdapter(views));
		myps_viewPager.setOnPageChangeListener(new MyPsPageChangeListener(this));
		pagerPointer.setViewPager(myps_viewPager, views.size());
	}

	/**
	 * Gives the placeholder the same height formula as the pager, so the dialog keeps its size
	 * when switching between the two.
	 */
	final void initEmptyLayout(int rowNum, int column) {
		int cell = (int) (AppConstants.mScreenWidth / 4.5);
		pagerHeight = (int) (AppConstants.mScreenWidth * rowNum / column + cell / 3.5);
		pagerParams = (LayoutParams) empty_layout.getLayoutParams();
		pagerParams.width = LayoutParams.MATCH_PARENT;
		pagerParams.height = pagerHeight;
		empty_layout.setLayoutParams(pagerParams);
		btn_try_now.setOnClickListener(new MyPsTryNowListener(this));

	}

	/**
	 * View references for one grid cell, stored as the cell view's tag so recycled cells skip
	 * findViewById.
	 */
	class ViewHolder {
		ImageView iv_icon;
		TextView tv_time;
	}

	/**
	 * Returns the list that the handler clears and refills in place; indices passed to the item
	 * click listener refer to it.
	 */
	public List<TopicInfo> getPsSrcList() {
		return psSrcList;
	}

	public void setOnItemClicklistener(OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	/**
	 * Field initialisers run before the constructor body, so the handler exists before refreshUI
	 * can be called.
	 */
	private Handler handler = new MyPsMessageHandler(this);

}
