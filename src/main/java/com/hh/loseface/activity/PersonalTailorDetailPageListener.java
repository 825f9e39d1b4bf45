/*
 * Keeps PersonalTailorDetailActivity's page indicator in step with its ViewPager by forwarding
 * each selected page index to pagerPointer; scroll offsets and scroll-state changes are ignored.
 */
package com.hh.loseface.activity;

import android.support.v4.view.ViewPager;

class PersonalTailorDetailPageListener implements ViewPager.OnPageChangeListener {
    final PersonalTailorDetailActivity activity;

    PersonalTailorDetailPageListener(PersonalTailorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.pagerPointer.setCurrentPager(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
