/*
 * Implements two-step backspace deletion of tags. Pressing delete in an empty input first checks
 * the last normal tag. Pressing it again while that tag is checked removes the tag and tells the
 * change listener.
 */
package com.hh.loseface.view;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

class TagKeyListener implements View.OnKeyListener {
	final TagViewGroup.TagItemView tagItem;

	TagKeyListener(TagViewGroup.TagItemView tagItem) {
		this.tagItem = tagItem;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean result = false;
		// Key code 67 is KeyEvent.KEYCODE_DEL; only a key-down in an empty field counts, so text
		// in the field is deleted normally.
		if (keyCode == 67 && event.getAction() == 0 && TextUtils.isEmpty(tagItem.getText().toString())) {
			TagViewGroup.TagItemView preView = tagItem.tagViewGroup.getLastNormalTagView();
			if (preView != null) {
				// The key is consumed only when a previous tag exists; with none, it passes on.
				result = true;
				TagViewGroup.TagItemView checkedTag;
				if (preView.isChecked) {
					tagItem.tagViewGroup.removeView(preView);
					if (tagItem.tagViewGroup.mOnTagChangeListener != null)
						tagItem.tagViewGroup.mOnTagChangeListener.onDelete(tagItem.tagViewGroup,
								preView.getText().toString());
				} else {
					// Uncheck any other checked tag first, so the previous tag becomes the one
					// marked for deletion.
					checkedTag = tagItem.tagViewGroup.getCheckedTag();
					if (checkedTag != null) {
						checkedTag.setChecked(false);
					}
					preView.setChecked(true);
				}
			}
		}
		return result;
	}
}
