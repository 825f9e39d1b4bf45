package com.hh.loseface.content;

import android.support.v4.view.ViewPager;

class XShowListViewPagerPageChangeListener implements ViewPager.OnPageChangeListener {
    final XShowListViewPager outer;

    XShowListViewPagerPageChangeListener(XShowListViewPager pager) {
        outer = pager;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * Every mListViews entry must be an XShowImageList. init() runs on every selection, including
     * revisits.
     */
    @Override
    public void onPageSelected(int arg0) {
        outer.adapter.setCurrentPackageIndex(arg0);
        XShowImageList listView = (XShowImageList) outer.mListViews.get(arg0);
        listView.init();
        outer.tab_horListView.scroll(arg0);
    }
}
