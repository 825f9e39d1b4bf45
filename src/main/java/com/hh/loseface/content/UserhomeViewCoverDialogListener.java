/*
 * Acts on the choice in the cover photo source dialog. Position 0 starts a camera capture and
 * keeps its returned value in outer.takePhoto. Position 1 opens the album picker. Both then
 * dismiss the dialog.
 */
package com.hh.loseface.content;

import android.app.Activity;
import android.view.View;

import app.util.Constants;
import app.util.PhotoUtils;
import listener.ItemClickListener;
import com.hh.loseface.widget.PhotoSourceDialog;

class UserhomeViewCoverDialogListener implements ItemClickListener {
	final UserhomeView outer;
	private final PhotoSourceDialog setCoverDialog;

	UserhomeViewCoverDialogListener(UserhomeView view, PhotoSourceDialog setCoverDialog) {
		outer = view;
		this.setCoverDialog = setCoverDialog;
	}

	@Override
	public void onItemClick(View view, int position) {
		// Any other position does nothing and leaves the dialog open.
		switch (position) {
			case 0:
				outer.takePhoto = PhotoUtils.takePhotoAndSave(outer.mContext, Constants.RequestCodes.TAKE_PHOTO_REQUEST, false);
				setCoverDialog.dismiss();
				break;
			case 1:
				PhotoUtils.choosePhoto((Activity) outer.mContext, Constants.RequestCodes.ALBUM_REQUEST);
				setCoverDialog.dismiss();
				break;
		}
	}
}
