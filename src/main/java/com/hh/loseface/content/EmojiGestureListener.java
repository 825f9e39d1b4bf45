/*
 * Gesture listener for the emoji search view whose left and right callbacks both do nothing, so
 * swipes are ignored.
 */
package com.hh.loseface.content;

import listener.GestureListener;

class EmojiGestureListener implements GestureListener {
	final EmojiSearchView emojiSearchView;

	EmojiGestureListener(EmojiSearchView emojiSearchView) {
		this.emojiSearchView=emojiSearchView;
	}

	@Override
	public void gestureRight() {
	}

	@Override
	public void gestureLeft() {
	}

}
