/*
 * Moves the ranking pager to a tab's page when that tab is clicked.
 */
package com.hh.loseface.activity;

import android.view.View;

/**
 * @ClassName: RankTabClickListener
 * @Description: tab按钮切换
 */
class RankTabClickListener implements View.OnClickListener {
    final RankListActivity activity;

    RankTabClickListener(
            RankListActivity rankListActivity) {
        this.activity = rankListActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
        // Each tab's tag must hold an Integer page index. RankPageChangeListener then checks the
        // tab and loads that page.
        activity.ranklist_pager
                .setCurrentItem((Integer) v.getTag());
    }

}
