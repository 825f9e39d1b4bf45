/*
 * Opens RankListActivity from the view's context when its view is tapped; the tapped view itself
 * is not read.
 */
package com.hh.loseface.content;

import android.view.View;

import app.util.ActivityUtils;
import com.hh.loseface.activity.RankListActivity;

class XShowListViewPagerRankClickListener implements View.OnClickListener {
    final XShowListViewPager outer;

    XShowListViewPagerRankClickListener(XShowListViewPager pager) {
        outer = pager;
    }

    @Override
    public void onClick(View view) {
        //秀场排行榜
        ActivityUtils.start(outer.mContext,RankListActivity.class);
    }
}
