/*
 * Reacts to page changes in the discussion image pager by moving the page indicator and setting up
 * the grid for the newly selected page. The row, column and remainder values captured at
 * construction are passed unchanged to every initGridView call.
 */
package com.hh.loseface.content;

import android.support.v4.view.ViewPager;
import android.widget.GridView;

class GridPageChangeListener implements ViewPager.OnPageChangeListener {
	final ImageDiscussGridView imageDiscussGridView;

	GridPageChangeListener(ImageDiscussGridView imageDiscussGridView,int rowNum, int columnNum, int remainder) {
		this.imageDiscussGridView=imageDiscussGridView;
		this.rowNum = rowNum;
		this.columnNum = columnNum;
		this.remainder = remainder;
	}

	private final int rowNum;
	private final int columnNum;
	private final int remainder;

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		imageDiscussGridView.pagerPointer.setCurrentPager(position);
		// The grid for a page is set up when that page is selected, using the GridView held at the
		// same index in the view's page list.
		imageDiscussGridView.initGridView(rowNum, columnNum, remainder, position, (GridView) imageDiscussGridView.views.get(position));
	}
}
