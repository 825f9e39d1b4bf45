/*
 * Switches the indicator's pager to the page index stored on the clicked view; each view must
 * carry that index as an Integer tag.
 */
package com.hh.loseface.view;

import android.view.View;

class PagerIndicatorClickListener implements View.OnClickListener {
	final SimpleViewPagerIndicator indicator;

	PagerIndicatorClickListener(SimpleViewPagerIndicator indicator) {
		this.indicator = indicator;
	}

	public void onClick(View v) {
		indicator.pager.setCurrentItem((Integer) v.getTag());
	}
}
