package com.hh.loseface.activity;

import android.view.View;

import listener.ItemClickListener;
import app.util.Constants;
import app.util.PhotoUtils;
import com.hh.loseface.widget.PhotoSourceDialog;

/**
 * Reacts to a choice in the photo-source dialog by closing the dialog and starting either the
 * camera or the gallery picker. Results come back to the activity under the request codes passed
 * here.
 */
class ImageChooseListener implements ItemClickListener {
	  final SeekPsActivity activity;
	  private final PhotoSourceDialog imageChooseDialog;
	ImageChooseListener(SeekPsActivity seekPsActivity, PhotoSourceDialog imageChooseDialog) { 
		this.activity=seekPsActivity;
		this.imageChooseDialog=imageChooseDialog;
	}

	@Override
	public void onItemClick(View view, int postion) {
		// The dialog is dismissed before the switch, so it closes even for a position that matches
		// no case.
		imageChooseDialog.dismiss();
		switch (postion) {
		case 0:
			// camera, request code 3
			activity.takePhoto = PhotoUtils.takePhotoAndSave(activity, Constants.RequestCodes.TAKE_PHOTO_REQUEST, false);
			break;
		case 1:
			// gallery, request code 1
			PhotoUtils.choosePhoto(activity, Constants.RequestCodes.ALBUM_REQUEST);
			break;
		}
	} 
}
