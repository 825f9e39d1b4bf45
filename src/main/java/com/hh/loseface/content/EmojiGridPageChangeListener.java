/*
 * Keeps the page indicator and grid contents in step with the emoji ViewPager. When a page is
 * selected, it moves the pointer to that page and fills the page's GridView through initGridView.
 * It uses the resource list and grid size captured when the pager was built; the scroll callbacks
 * are empty.
 */
package com.hh.loseface.content;

import android.support.v4.view.ViewPager;
import android.widget.GridView;

import java.util.List;

class EmojiGridPageChangeListener implements ViewPager.OnPageChangeListener {
    final EmojiGridView emojiGridView;
    private final List resourceEntities;
    private final int rowNum;
    private final int columnNum;
    private final int remainder;

    EmojiGridPageChangeListener(EmojiGridView emojiGridView, List resourceEntities, int rowNum, int columnNum, int remainder) {
        this.emojiGridView = emojiGridView;
        this.resourceEntities = resourceEntities;
        this.rowNum = rowNum;
        this.columnNum = columnNum;
        this.remainder = remainder;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        emojiGridView.pagerPointer.setCurrentPager(position);
        // The GridView is taken from the view's page list at the same index, so that list must
        // line up one-to-one with the pager's pages.
        emojiGridView.initGridView(resourceEntities, rowNum, columnNum,
                remainder, position, (GridView) emojiGridView.views.get(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
