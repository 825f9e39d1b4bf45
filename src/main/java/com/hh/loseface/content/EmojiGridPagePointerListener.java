/*
 * Moves the page indicator to follow the selected ViewPager page and ignores scroll events. Unlike
 * the grid page-change listener, it does not fill the page's grid.
 */
package com.hh.loseface.content;

import android.support.v4.view.ViewPager;

class EmojiGridPagePointerListener implements ViewPager.OnPageChangeListener {
    final EmojiGridView emojiGridView;

    EmojiGridPagePointerListener(EmojiGridView emojiGridView) {
        this.emojiGridView = emojiGridView;
    }

    @Override
    public void onPageSelected(int position) {

        emojiGridView.pagerPointer.setCurrentPager(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
