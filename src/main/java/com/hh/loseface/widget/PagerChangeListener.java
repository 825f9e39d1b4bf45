/*
 * Keeps the dialog's page indicator in step with the ViewPager by passing each newly selected page
 * index to pagerPointer. Scroll progress and scroll-state events are ignored.
 */
package com.hh.loseface.widget;

import android.support.v4.view.ViewPager;

class PagerChangeListener implements ViewPager.OnPageChangeListener {
    final PsStateDialog handler;

    PagerChangeListener(PsStateDialog handler) {
        this.handler = handler;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // The index passed is zero-based, as the ViewPager reports it.
        handler.pagerPointer.setCurrentPager(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
