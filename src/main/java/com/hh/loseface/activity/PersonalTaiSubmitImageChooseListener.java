/*
 * Handles the choice made in the photo-source dialog for PersonalTaiSubmitActivity. The dialog is
 * closed first. Position 0 starts a camera capture and position 1 opens the album, each with its
 * own request code so the activity's result handling can tell them apart; any other position does
 * nothing.
 */
package com.hh.loseface.activity;

import android.view.View;

import app.util.Constants;
import app.util.PhotoUtils;
import listener.ItemClickListener;
import com.hh.loseface.widget.PhotoSourceDialog;

class PersonalTaiSubmitImageChooseListener implements ItemClickListener {
    final PersonalTaiSubmitActivity activity;
    private final PhotoSourceDialog imageChooseDialog;

    PersonalTaiSubmitImageChooseListener(PersonalTaiSubmitActivity activity, PhotoSourceDialog imageChooseDialog) {
        this.activity = activity;
        this.imageChooseDialog = imageChooseDialog;
    }

    @Override
    public void onItemClick(View view, int position) {
        imageChooseDialog.dismiss();
        switch (position) {
            case 0:// 相机
                // The camera call's return value is kept on the activity as takePhoto.
                activity.takePhoto = PhotoUtils.takePhotoAndSave(activity, Constants.RequestCodes.TAKE_PHOTO_REQUEST, false);
                break;
            case 1:// 相册
                PhotoUtils.choosePhoto(activity, Constants.RequestCodes.ALBUM_REQUEST);
                break;
            default:
                break;
        }
    }
}
