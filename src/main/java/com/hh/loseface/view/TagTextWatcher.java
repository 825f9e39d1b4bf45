/*
 * Clears the group's checked tag as soon as the user starts typing in a tag's input. A tag marked
 * for deletion by backspace is therefore unmarked once text is entered. The other two callbacks do
 * nothing.
 */
package com.hh.loseface.view;

import android.text.Editable;
import android.text.TextWatcher;

class TagTextWatcher implements TextWatcher {
	final TagViewGroup.TagItemView tagItem;

	TagTextWatcher(TagViewGroup.TagItemView tagItem) {
		this.tagItem = tagItem;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		TagViewGroup.TagItemView checkedTag = tagItem.tagViewGroup
				.getCheckedTag();
		if (checkedTag != null) {
			checkedTag.setChecked(false);
		}

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
