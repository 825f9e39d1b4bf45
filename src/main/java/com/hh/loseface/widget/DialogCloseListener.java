/*
 * Click handler that keeps a reference to one EmojiGridDialog and dismisses that dialog whenever
 * the view it is attached to is clicked.
 */
package com.hh.loseface.widget;

import android.view.View;

class DialogCloseListener implements View.OnClickListener {
	final EmojiGridDialog emojiGridDialog;

	DialogCloseListener(EmojiGridDialog emojiGridDialog) {
		this.emojiGridDialog = emojiGridDialog;
	}

	@Override
	public void onClick(View v) {

			emojiGridDialog.dismiss();
	}
}
