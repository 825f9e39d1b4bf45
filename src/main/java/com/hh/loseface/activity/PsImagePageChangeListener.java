/*
 * Keeps PsImagePreviewActivity's detail panel, currentPosition and page counter in step with the
 * pager.
 */
package com.hh.loseface.activity;

import android.support.v4.view.ViewPager;

class PsImagePageChangeListener implements ViewPager.OnPageChangeListener {
    final PsImagePreviewActivity activity;

    PsImagePageChangeListener(PsImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPosition = position;
        // Page 0 is the source image and page n is psProductList entry n - 1, matching the urlList
        // layout built in PsImagePreviewHandler.
        if (position == 0) {
            activity.initDetail(activity.psSrcEntity);
        } else {
            activity.initDetail(activity.psProductList.get(position - 1));
        }
        // The counter is one-based: position 2 of 10 pages reads "3/10".
        activity.tv_num.setText(position + 1 + "/" + activity.totlePage);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
