/*
 * Keeps the emoji pager's page indicator in step with the ViewPager. Only onPageSelected acts,
 * moving the pointer to the newly selected page, while the scroll callbacks are ignored.
 */
package com.hh.loseface.content;

import android.support.v4.view.ViewPager;

class EmojiPageChangeListener implements ViewPager.OnPageChangeListener {
	final EmojiSearchView emojiSearchView;

	EmojiPageChangeListener(EmojiSearchView emojiSearchView) {
		this.emojiSearchView=emojiSearchView;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		emojiSearchView.pagerPointer.setCurrentPager(position);
	}
}
