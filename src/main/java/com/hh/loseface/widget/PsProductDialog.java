/*
 * Shows a paged grid of TopicItem entries in a bottom dialog, three rows by four columns per page,
 * with an empty placeholder when the server returns none. refreshUI starts
 * ServerApi.requestMyHelpPsList, and the reply reaches PsProductMessageHandler. On a non-empty
 * list the handler refills psProductList and calls initViewPager, which builds one GridView per
 * page, each backed by a PsProductGridAdapter. Those helper classes read and write the
 * package-private fields here (pagerSize, select, imageLoader, normalOptions,
 * onItemClickListener). Unlike MyPsDialog, the empty layout here gets no button listener.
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import app.model.TopicItem;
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
public class PsProductDialog extends BaseDialog {

	private int pagerHeight;
	private ArrayList<View> views;
	private LayoutParams pagerParams;
	ViewPager myps_viewPager;
	PagerPointer pagerPointer;
	int rowNum = 3; // 行数
	public static final int COLUMNNUM = 4; // 列数
	/**
	 * Page count from the last initViewPager call; PsProductGridAdapter uses pagerSize - 1 to
	 * recognise the last page.
	 */
	int pagerSize;
	/**
	 * In-page position of the last clicked cell, written by PsProductItemClickListener; stays -1
	 * until a click.
	 */
	int select = -1;
	View empty_layout;
	List<TopicItem> psProductList = new ArrayList<TopicItem>();
	ImageLoader imageLoader;
	DisplayImageOptions normalOptions;
	/**
	 * Becomes true only after a non-empty list has been shown; while false, refreshUI requests the
	 * list again.
	 */
	boolean hasInited;

	OnItemClickListener onItemClickListener;

	public PsProductDialog(Context context) {
		super(context, R.style.CenterDialog_transparency);
		View view = mLayoutInflater.inflate(R.layout.view_choose_myps_other,
				null);
		setContentView(view);
		myps_viewPager = (ViewPager) view.findViewById(R.id.myps_viewPager);
		pagerPointer = (PagerPointer) view.findViewById(R.id.pagerPointer);
		empty_layout = view.findViewById(R.id.empty_layout);
		// The list is still empty here, so the call only sizes the pager and returns before the
		// image loader below is needed.
		initViewPager(psProductList, rowNum, COLUMNNUM);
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
		// The result comes back as a Message on handler.
		ServerApi.requestMyHelpPsList(handler);
	}

	/**
	 * Sizes the pager, then splits list into pages of rowNum*column cells. At a screen width of
	 * 720, cell is 160 and the height is 720*3/4 + 160/3.5 = 540 + 45.7, truncated to 585. With 13
	 * items, remainder is 1 and pagerSize 2; with 12 items, remainder is 0 and pagerSize 1.
	 */
	final void initViewPager(List<TopicItem> list, int rowNum, int column) {
		int cell = (int) (AppConstants.mScreenWidth / 4.5);
		pagerHeight = (int) (AppConstants.mScreenWidth * rowNum / column + cell / 3.5);
		// The cast requires the pager's parent to be a LinearLayout.
		pagerParams = (LayoutParams) myps_viewPager.getLayoutParams();
		pagerParams.width = LayoutParams.MATCH_PARENT;
		pagerParams.height = pagerHeight;
		myps_viewPager.setLayoutParams(pagerParams);
		// A null or empty list leaves any earlier pages and pagerSize untouched.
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
			// Page index tag read back by the adapter's getCount.
			dialog_gridview.setTag(i);
			dialog_gridview.setNumColumns(COLUMNNUM);
			dialog_gridview.setPadding(cell / 20, cell / 10,
					cell / 20, 0);
			dialog_gridview.setHorizontalSpacing(cell / 5);
			dialog_gridview.setVerticalSpacing(cell / 10);
			// The start index is the first list index on this page, e.g. 12 for page 1.
			dialog_gridview.setAdapter(new PsProductGridAdapter(this, list, i
					* rowNum * column, dialog_gridview, rowNum, column,
					remainder));
			views.add(dialog_gridview);
		}
		// A fresh adapter replaces any pages built by an earlier load.
		myps_viewPager.setAdapter(new BaseViewPagerAdapter(views));
		myps_viewPager.setOnPageChangeListener(new PsProductPageChangeListener(this));
		pagerPointer.setViewPager(myps_viewPager, views.size());
	}

	/**
	 * Uses the pager's height formula so the placeholder takes the same space as the grid.
	 */
	final void initEmptyLayout(int rowNum, int column) {
		int cell = (int) (AppConstants.mScreenWidth / 4.5);
		pagerHeight = (int) (AppConstants.mScreenWidth * rowNum / column + cell / 3.5);
		pagerParams = (LayoutParams) empty_layout.getLayoutParams();
		pagerParams.width = LayoutParams.MATCH_PARENT;
		pagerParams.height = pagerHeight;
		empty_layout.setLayoutParams(pagerParams);
	}

	/**
	 * View references for one grid cell, kept as the cell view's tag so recycled cells skip
	 * findViewById.
	 */
	class ViewHolder {
		ImageView iv_icon;
		TextView tv_time;
	}

	/**
	 * Returns the list the handler refills in place; click indices refer to it.
	 */
	public List<TopicItem> getPsList() {
		return psProductList;
	}

	public void setOnItemClicklistener(OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	/**
	 * Initialised before the constructor body runs, so it is ready before refreshUI can be called.
	 */
	private Handler handler = new PsProductMessageHandler(this);

}
