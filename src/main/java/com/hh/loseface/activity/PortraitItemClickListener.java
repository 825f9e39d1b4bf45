/*
 * Handles the two options of the portrait source dialog: position 0 takes a photo and position 1
 * picks one from the album, and each closes the dialog afterwards. The result returns to the
 * activity under the matching request code.
 */
package com.hh.loseface.activity;

import android.view.View;

import listener.ItemClickListener;
import app.util.Constants;
import app.util.PhotoUtils;

import com.hh.loseface.widget.PhotoSourceDialog;

class PortraitItemClickListener implements ItemClickListener {
    final AccountSetActivity activity;
    private final PhotoSourceDialog setPortraitDialog;

    PortraitItemClickListener(AccountSetActivity activity, PhotoSourceDialog setPortraitDialog) {
        this.activity = activity;
        this.setPortraitDialog = setPortraitDialog;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Any other position does nothing and leaves the dialog open.
        switch (position) {
            case 0:
                // The value returned by takePhotoAndSave is kept on the activity as takePhoto.
                activity.takePhoto = PhotoUtils.takePhotoAndSave(activity, Constants.RequestCodes.TAKE_PHOTO_REQUEST, false);
                setPortraitDialog.dismiss();
                break;
            case 1:
                PhotoUtils.choosePhoto(activity, Constants.RequestCodes.ALBUM_REQUEST);
                setPortraitDialog.dismiss();
                break;
        }
    }
}
