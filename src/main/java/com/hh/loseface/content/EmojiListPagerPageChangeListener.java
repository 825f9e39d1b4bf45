/*
 * Keeps the tab radio buttons in step with the list ViewPager and sets up each page when it is
 * shown. On selection, the radio button at the same index is checked and the EmojiListView at that
 * index has init called. This requires the tab group and the page list to share the same order.
 */
package com.hh.loseface.content;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

class EmojiListPagerPageChangeListener implements ViewPager.OnPageChangeListener {
    final EmojiListViewPager emojiListViewPager;

    EmojiListPagerPageChangeListener(EmojiListViewPager emojiListViewPager) {
        this.emojiListViewPager = emojiListViewPager;
    }

    @Override
    public void onPageSelected(int pageIndex) {

        RadioButton tab = (RadioButton) emojiListViewPager.tab_radioGroup.getChildAt(pageIndex);
        tab.setChecked(true);

        //动态初始化各个Emoji分页的数据
        EmojiListView mcarouselView = (EmojiListView) emojiListViewPager.mListViews.get(pageIndex);
        mcarouselView.init();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
