/*
 * On each page selection, marks the matching tab current, calls init on that page's XShowImageList
 * and scrolls the tab strip to it.
 */
package com.hh.loseface.content;

import android.support.v4.view.ViewPager;

class XShowListViewPagerPageChangeListener implements ViewPager.OnPageChangeListener {
    final XShowListViewPager outer;

    XShowListViewPagerPageChangeListener(XShowListViewPager pager) {
        outer = pager;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        outer.adapter.setCurrentPackageIndex(position);
        // Every entry in mListViews must be an XShowImageList, or this cast throws.
        XShowImageList listView = (XShowImageList) outer.mListViews.get(position);
        listView.init();
        outer.tab_horListView.scroll(position);
    }
}
