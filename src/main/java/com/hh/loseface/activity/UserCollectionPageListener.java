/*
 * Keeps UserCollectionActivity in step with its ViewPager. On each page change it moves the
 * indicator, records the position, and for positions 0 to 2 shows that page's choose state in the
 * title's right text. The author and xuan pages are built only on their first visit, guarded by
 * mLoadAuthor and mLoadXuan. Their checkbox visibility is then synced with that page's choose
 * flag.
 */
package com.hh.loseface.activity;

import android.support.v4.view.ViewPager;

class UserCollectionPageListener implements ViewPager.OnPageChangeListener {
    final UserCollectionActivity activity;

    UserCollectionPageListener(UserCollectionActivity usercollectionactivity) {
        activity = usercollectionactivity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.mIndicator.scrollToIndex(position);
        activity.mCurrentPosition = position;
        switch (position) {
            // Page 0 has no deferred setup; only its title text is updated.
            case 0:
                activity.setTitleRightText(activity.mProductChoose);
                break;
            case 1:
                // The flag is set before initview runs, so later selections of this page skip
                // setup.
                if (!activity.mLoadAuthor) {
                    activity.mLoadAuthor = true;
                    activity.mAuthorView.initview();
                }
                activity.setTitleRightText(activity.mAuthotChoose);
                if (activity.mAuthorView != null) {
                    activity.mAuthorView
                            .setVisiableCheckbox(activity.mAuthotChoose);
                }
                break;
            case 2:
                // Same pattern as the author page: mXuanView is built once, on the first selection
                // of page 2.
                if (!activity.mLoadXuan) {
                    activity.mLoadXuan = true;
                    activity.mXuanView.initview();
                }
                activity.setTitleRightText(activity.mXuanPChoose);
                if (activity.mXuanView != null) {
                    activity.mXuanView
                            .setVisiableCheckbox(activity.mXuanPChoose);
                }
                break;
        }
    }

}
