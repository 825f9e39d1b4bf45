/*
 * Handles Enter in a tag's input field. When the input is usable, it finishes editing, notifies
 * the group's change listener and opens a new input tag.
 */
package com.hh.loseface.view;

import android.view.KeyEvent;
import android.widget.TextView;

class TagEditorActionListener implements TextView.OnEditorActionListener {
	final TagViewGroup.TagItemView tagItem;

	TagEditorActionListener(TagViewGroup.TagItemView tagItem) {
		this.tagItem = tagItem;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean result = false;
		// Matches only a key-down of key code 66 (KeyEvent.KEYCODE_ENTER) with action id 0; such
		// an event is consumed even when input is not available.
		if (actionId == 0 && event != null && event.getKeyCode() == 66 && event.getAction() == 0) {

			if (tagItem.isInputAvailable()) {
				tagItem.endInput();
				// The listener is told before appendInputTag runs, so it receives the text that
				// was just committed.
				if (tagItem.tagViewGroup.mOnTagChangeListener != null) {
					tagItem.tagViewGroup.mOnTagChangeListener.onAppend(tagItem.tagViewGroup,
							tagItem.getText().toString());
				}
				tagItem.tagViewGroup.appendInputTag();
			}
			result = true;
		}
		return result;
	}
}
