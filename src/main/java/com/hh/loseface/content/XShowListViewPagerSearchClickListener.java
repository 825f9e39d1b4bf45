/*
 * Opens SearchActivity from the view's context when its view is tapped, without reading the tapped
 * view or passing any extras.
 */
package com.hh.loseface.content;

import android.view.View;

import app.util.ActivityUtils;
import com.hh.loseface.activity.SearchActivity;

class XShowListViewPagerSearchClickListener implements View.OnClickListener {
    final XShowListViewPager outer;

    XShowListViewPagerSearchClickListener(XShowListViewPager pager) {
        outer = pager;
    }

    @Override
    public void onClick(View view) {
        //去搜索页
        ActivityUtils.start(outer.mContext,
            SearchActivity.class);
    }
}
