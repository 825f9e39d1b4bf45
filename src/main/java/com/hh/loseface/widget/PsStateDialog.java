/*
 * Picker for numbered entries 1 to totleSize, laid out as pages of three rows by five numbered
 * cells, with a label above that shows 第N期 for the current selection. The constructor selects the
 * last entry, and initViewPager opens the pager on the last page, where that entry sits. A tap
 * sets select, forwards the zero-based index to the registered OnItemClickListener and redraws the
 * page. PagerChangeListener refreshes the label and the PagerPointer as the user pages.
 */
package com.hh.loseface.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.hh.loseface.AppConstants;
import com.hh.loseface.base.BaseDialog;
import com.hh.loseface.base.BaseViewPagerAdapter;
import com.rongc.dmx.R;

import java.util.ArrayList;

/**
 * 第几期   选择器
 */
@Deprecated
public class PsStateDialog extends BaseDialog {

	private int pagerHeight;
	private ArrayList<View> views;
	private LayoutParams pagerParams;
	private ViewPager src_viewPager;
	PagerPointer pagerPointer;
	private int rowNum = 3; // 行数
	public static final int COLUMNNUM = 5; // 列数
	int pagerSize;
	/**
	 * Number of entries; it sets both the page count and the highest number shown.
	 */
	private int totleSize;
	/**
	 * Zero-based index of the selected entry; the cell numbered select + 1 is highlighted and
	 * shown in the label.
	 */
	int select = -1;
	TextView tv_ps_src_state;

	OnItemClickListener onItemClickListener;

	public PsStateDialog(Context context, int totleSize) {
		super(context, R.style.CenterDialog_transparency);
		this.totleSize = totleSize;
		// Defaults to the last entry, e.g. 19 for totleSize 20, shown as 第20期.
		select = totleSize - 1;

		View view = mLayoutInflater.inflate(R.layout.view_choose_state, null);
		setContentView(view);
		tv_ps_src_state = (TextView) view.findViewById(R.id.tv_ps_src_state);
		src_viewPager = (ViewPager) view.findViewById(R.id.src_viewPager);
		pagerPointer = (PagerPointer) view.findViewById(R.id.pagerPointer);
		Window dialogWindow = getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setLayout(AppConstants.mScreenWidth,
				LayoutParams.WRAP_CONTENT);
		dialogWindow.setWindowAnimations(R.style.dialog_Animation);
		tv_ps_src_state.setText("第" + (select + 1) + "期");
		init();
	}

	private void init() {

		initViewPager(rowNum, COLUMNNUM);

	}

	private void initViewPager(int rowNum, int column) {
		// With totleSize 20 and 15 cells per page, remainder is 5 and pagerSize 2, and page 1
		// shows numbers 16 to 20. A totleSize of 0 builds no pages.
		int remainder = totleSize % (rowNum * column);
		if (remainder != 0) {
			pagerSize = totleSize / (rowNum * column) + 1;
		} else {
			pagerSize = totleSize / (rowNum * column);
		}
		// Nine cell widths fill the screen: five cells, four gaps of 4/5 cell and two side
		// paddings of 2/5 cell add up to 9 cells. At 1080 pixels, cell is 120, the gaps are 96 and
		// the paddings 48.
		int cell = AppConstants.mScreenWidth / 9;
		views = new ArrayList<View>();
		for (int i = 0; i < pagerSize; i++) {
			GridView dialog_gridview = new GridView(mContext);
			dialog_gridview.setTag(i);
			dialog_gridview.setNumColumns(5);
			dialog_gridview.setPadding(cell * 2 / 5,
					cell / 10, cell * 2 / 5, 0);
			dialog_gridview.setHorizontalSpacing(cell * 4 / 5);
			dialog_gridview.setVerticalSpacing(cell / 5);
			dialog_gridview.setAdapter(new PageNumberAdapter(
					i * rowNum * column, cell, dialog_gridview, rowNum, column,
					remainder));
			views.add(dialog_gridview);
		}
		src_viewPager.setAdapter(new BaseViewPagerAdapter(views));
		// Three rows of cell height plus 4/5 of a cell for padding and vertical spacing, e.g. 456
		// when cell is 120.
		pagerHeight = cell * 3 + cell * 4 / 5;
		// The cast requires the pager's parent to be a LinearLayout.
		pagerParams = (LayoutParams) src_viewPager.getLayoutParams();
		pagerParams.width = LayoutParams.MATCH_PARENT;
		pagerParams.height = pagerHeight;
		src_viewPager.setLayoutParams(pagerParams);
		src_viewPager.setOnPageChangeListener(new PagerChangeListener());
		pagerPointer.setViewPager(src_viewPager, views.size());
		// Opens on the last page, which always holds the default selection.
		src_viewPager.setCurrentItem(pagerSize - 1);

	}

	/**
	 * Updates the label and page indicator as the user pages.
	 */
	class PagerChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {
			// The label is only set here and in the constructor, so a new selection shows up in it
			// at the pager's next scroll-state change.
			tv_ps_src_state.setText("第" + (select + 1) + "期");
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			pagerPointer.setCurrentPager(position);
		}
	}

	/**
	 * Adapter for one page of numbers; it reads pagerSize, select, mLayoutInflater and
	 * onItemClickListener from the enclosing dialog.
	 */
	class PageNumberAdapter extends BaseAdapter {

		private final int startIndex;
		private final GridView dialog_gridview;
		private final int rowNum;
		private final int column;
		private final int remainder;
		private final int cell;

		PageNumberAdapter(int i, int cell, GridView dialog_gridview,
				int rowNum, int column, int remainder) {
			startIndex = i;
			this.cell = cell;
			this.dialog_gridview = dialog_gridview;
			this.rowNum = rowNum;
			this.column = column;
			this.remainder = remainder;
		}

		/**
		 * Same last-page rule as the other grids: with pagerSize 2 and remainder 5, page 1 reports
		 * 5 cells.
		 */
		@Override
		public int getCount() {
			// only the last page can be partly filled
			return (Integer) dialog_gridview.getTag() != pagerSize - 1 ? rowNum
					* column
					: remainder == 0 ? (rowNum * column) : remainder;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView tv_reward_number = null;

			if (convertView == null) {
				convertView = mLayoutInflater.inflate(
						R.layout.item_ps_id_icon_text, null);
				tv_reward_number = (TextView) convertView
						.findViewById(R.id.tv_reward_number);
				tv_reward_number.setLayoutParams(new LinearLayout.LayoutParams(
						cell, cell));
				// The TextView itself is the tag, so recycled cells skip findViewById and keep
				// their cell-by-cell size.
				convertView.setTag(tv_reward_number);
			} else {
				tv_reward_number = (TextView) convertView.getTag();
			}

			// Displayed numbers are one-based: with startIndex 15, position 0 shows 16.
			int number = startIndex + 1 + position;
			tv_reward_number.setText("" + number);
			// Only the selected flag differs between the branches; number == select + 1 marks the
			// cell at absolute index select.
			if (number == select + 1) {
				tv_reward_number.setBackgroundResource(R.drawable.item_select_selector);
				tv_reward_number.setSelected(true);
			} else {
				tv_reward_number.setBackgroundResource(R.drawable.item_select_selector);
				tv_reward_number.setSelected(false);
			}
			tv_reward_number.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (onItemClickListener != null) {
						// Absolute zero-based index, the same value passed below as position and
						// id.
						select = startIndex + position;
						onItemClickListener.onItemClick(dialog_gridview,
								view, startIndex + position, startIndex
										+ position);
						// Rebinds this page so the highlight moves to the tapped cell.
						notifyDataSetChanged();
					}
				}
			});
			return convertView;
		}
	}

	/**
	 * Without a listener, taps change neither select nor the highlight.
	 */
	public void setOnItemClicklistener(OnItemClickListener listener) {
		onItemClickListener = listener;
	}
}
