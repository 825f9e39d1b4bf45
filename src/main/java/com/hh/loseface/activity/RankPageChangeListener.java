/*
 * Keeps RankListActivity's radio tabs in step with its ranking pager and starts loading the list
 * of the page that becomes selected.
 */
package com.hh.loseface.activity;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import com.hh.loseface.content.RankListView;

/**
 * @ClassName: RankPageChangeListener
 * @Description: 界面切换事件
 */
class RankPageChangeListener implements ViewPager.OnPageChangeListener {
    final RankListActivity activity;

    RankPageChangeListener(
            RankListActivity rankListActivity) {
        this.activity = rankListActivity;
    }

    /**
     * Page n maps to radio group child n*2, e.g. page 1 checks child 2, so the group's odd-index
     * children are never checked here.
     */
    @Override
    public void onPageSelected(int position) {

        ((RadioButton) activity.tab_radioGroup
                .getChildAt(position * 2)).setChecked(true);
        activity.tab_radioGroup.getChildAt(position * 2)
                .getId();
        // Each of the three pages calls init with its position plus one: page 0 calls init(1) and
        // page 2 calls init(3). Any other position loads nothing.
        switch (position) {
        case 0:
            ((RankListView) activity.viewList.get(0))
                    .init(1);
            break;
        case 1:
            ((RankListView) activity.viewList.get(1))
                    .init(2);
            break;
        case 2:
            ((RankListView) activity.viewList.get(2))
                    .init(3);
            break;
        default:
            break;
        }
        // currentPage is set after init, so it tracks the page most recently selected.
        activity.currentPage = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
