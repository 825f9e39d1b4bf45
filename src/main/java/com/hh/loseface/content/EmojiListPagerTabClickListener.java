/*
 * Switches the list ViewPager to the page stored as an Integer tag on the tapped tab; the pager's
 * page-change listener then checks the tab and initializes the page.
 */
package com.hh.loseface.content;

import android.view.View;

class EmojiListPagerTabClickListener implements View.OnClickListener {
    final EmojiListViewPager emojiListViewPager;

    EmojiListPagerTabClickListener(EmojiListViewPager emojiListViewPager) {
        this.emojiListViewPager = emojiListViewPager;
    }

    @Override
    public void onClick(View v) {

        int checkIndex = (Integer) v.getTag();
        emojiListViewPager.emoji_listPager.setCurrentItem(checkIndex);
    }
}
