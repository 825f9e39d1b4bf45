/*
 * Handles the picture-source dialog when editing a circle: position 0 starts the camera, position
 * 1 opens the album, and other positions do nothing. The dialog is dismissed before either branch,
 * so it closes whichever item is tapped.
 */
package com.hh.loseface.activity;

import android.view.View;

import com.hh.loseface.widget.PhotoSourceDialog;

import listener.ItemClickListener;
import app.util.Constants;
import app.util.PhotoUtils;

class CircleEditImageChooseListener implements ItemClickListener {
    final CircleEditActivity activity;
    private final PhotoSourceDialog imageChooseDialog;

    CircleEditImageChooseListener(CircleEditActivity activity, PhotoSourceDialog imageChooseDialog) {
        this.activity = activity;
        this.imageChooseDialog = imageChooseDialog;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        imageChooseDialog.dismiss();
        switch (position) {
            case 0://拍摄
                // The return of takePhotoAndSave is kept in activity.takePhoto; the album branch
                // stores nothing and passes only ALBUM_REQUEST.
                activity.takePhoto = PhotoUtils.takePhotoAndSave(activity, Constants.RequestCodes.TAKE_PHOTO_REQUEST, false);
                break;
            case 1://从相册中选择
                PhotoUtils.choosePhoto(activity, Constants.RequestCodes.ALBUM_REQUEST);
                break;
            default:
                break;
        }
    }
}
