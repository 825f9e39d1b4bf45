/*
 * Keeps EmojiDiscussGridView in step with its pager. When a page is selected, it moves the page
 * indicator and builds that page's grid from the stored resources, row and column counts, and
 * remainder.
 */
package com.hh.loseface.content;

import android.support.v4.view.ViewPager;
import android.widget.GridView;

import java.util.List;

class EmojiDiscussPageChangeListener implements ViewPager.OnPageChangeListener {

    final EmojiDiscussGridView emojiDiscussGridView;
    private final List resourceEntities;
    private final int rowNum;
    private final int columnNum;
    private final int remainder;

    EmojiDiscussPageChangeListener(EmojiDiscussGridView edgv, List resources, int rowNum, int columnNum, int remainder) {
        emojiDiscussGridView = edgv;
        resourceEntities = resources;
        this.rowNum = rowNum;
        this.columnNum = columnNum;
        this.remainder = remainder;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int pageNum) {
        emojiDiscussGridView.pagerPointer.setCurrentPager(pageNum);
        // The grid is taken from views at pageNum, so views must hold one GridView per page, in
        // page order.
        emojiDiscussGridView.initGridView(resourceEntities, rowNum,
                columnNum, remainder, pageNum, (GridView) emojiDiscussGridView.views.get(pageNum));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
