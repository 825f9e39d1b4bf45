package com.hh.loseface.content;

import android.support.v4.view.ViewPager;

/**
 * Keeps only the page indicator in step. Unlike EmojiGridPageChangeListener, it does not refill
 * grids.
 */
class EmojiGridPagePointerListener implements ViewPager.OnPageChangeListener {
    final EmojiGridView emojiGridView;

    EmojiGridPagePointerListener(EmojiGridView emojiGridView) {
        this.emojiGridView = emojiGridView;
    }

    @Override
    public void onPageSelected(int arg0) {

        emojiGridView.pagerPointer.setCurrentPager(arg0);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }
}
