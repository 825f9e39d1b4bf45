/*
 * Keeps the dialog's PagerPointer on the page the ViewPager has selected; the scroll-state and
 * scroll-offset callbacks are left empty.
 */
package com.hh.loseface.widget;

import android.support.v4.view.ViewPager;

class MyPsPageChangeListener implements ViewPager.OnPageChangeListener {
	final MyPsDialog dialog;

	MyPsPageChangeListener(MyPsDialog myPsDialog) {
		dialog = myPsDialog;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		dialog.pagerPointer.setCurrentPager(position);
	}
}
