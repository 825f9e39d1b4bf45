/*
 * Consumes a long click unless the tag was built with state 2; in that case it returns false so
 * the framework continues its default handling.
 */
package com.hh.loseface.view;

import android.view.View;

class TagLongClickListener implements View.OnLongClickListener {
	private final int state;
	final TagViewGroup.TagItemView tagItem;
	TagLongClickListener(TagViewGroup.TagItemView tagItem, int state) {
		this.tagItem = tagItem;
		this.state = state;
	}

	public boolean onLongClick(View v) {
		return state != 2;
	}
}
