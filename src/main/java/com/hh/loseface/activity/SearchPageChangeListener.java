/*
 * Keeps SearchActivity's two result pages in step with its radio tabs. Page 0 calls init on the
 * image list with searchKey and checks product_tab; page 1 does the same for the user list and
 * user_tab.
 */
package com.hh.loseface.activity;

import android.support.v4.view.ViewPager;

import com.hh.loseface.content.SearchImageList;
import com.hh.loseface.content.SearchUserList;
import com.rongc.dmx.R;

class SearchPageChangeListener
        implements
            ViewPager.OnPageChangeListener {

    final SearchActivity activity;

    SearchPageChangeListener(
            SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void onPageSelected(int position) {
        // init is called on every selection, including a return to a page already shown. Positions
        // beyond 1 do nothing.
        switch (position) {
        case 0:
            ((SearchImageList) activity.mListViews
                    .get(0)).init(activity.searchKey);
            activity.radioGroup
                    .check(R.id.product_tab);
            break;
        case 1:
            ((SearchUserList) activity.mListViews
                    .get(1)).init(activity.searchKey);
            activity.radioGroup.check(R.id.user_tab);
            break;
        default:
            break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
