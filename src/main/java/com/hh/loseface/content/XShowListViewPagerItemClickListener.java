/*
 * Switches to the tapped tab by marking it current in the adapter and moving the pager to its
 * index.
 */
package com.hh.loseface.content;

import android.view.View;
import android.widget.AdapterView;

class XShowListViewPagerItemClickListener implements AdapterView.OnItemClickListener {
    final XShowListViewPager outer;

    XShowListViewPagerItemClickListener(XShowListViewPager pager) {
        outer = pager;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        outer.adapter.setCurrentPackageIndex(position);
        outer.emoji_listPager.setCurrentItem(position);
        // The tab strip is scrolled here only when there are no pages to select.
        if (outer.mListViews == null || outer.mListViews.size() == 0) {
            outer.tab_horListView.scroll(position);
        }
    }
}
