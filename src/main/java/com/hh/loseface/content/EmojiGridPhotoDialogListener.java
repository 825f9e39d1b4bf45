/*
 * Acts on the choice made in the photo source dialog opened from the manage grid's add tile. Index
 * 0 takes a photo through PhotoUtils, asking for a crop only when packageType is 3, and stores the
 * returned value in the grid view's takePhoto field. Index 1 opens the album picker. Any other
 * index only closes the dialog.
 */
package com.hh.loseface.content;

import android.app.Activity;
import android.view.View;

import listener.ItemClickListener;
import app.util.Constants;
import app.util.PhotoUtils;

import com.hh.loseface.widget.PhotoSourceDialog;

class EmojiGridPhotoDialogListener implements ItemClickListener {
    final EmojiGridManageClickListener manageClickListener;
    private final int packageType;
    private final PhotoSourceDialog photoSourceDialog;

    EmojiGridPhotoDialogListener(EmojiGridManageClickListener manageClickListener, int packageType, PhotoSourceDialog photoSourceDialog) {
        this.manageClickListener = manageClickListener;
        this.packageType = packageType;
        this.photoSourceDialog = photoSourceDialog;
    }

    @Override
    public void onItemClick(View view, int index) {

        switch (index) {
            case 0:
                boolean isCrop = packageType == 3;
                manageClickListener.manageAdapter.emojiGridView.takePhoto = PhotoUtils.takePhotoAndSave(manageClickListener.manageAdapter.emojiGridView.mContext, Constants.RequestCodes.TAKE_PHOTO_REQUEST, isCrop);
                break;
            case 1:
                // The cast throws ClassCastException unless the grid view's context is an
                // Activity.
                PhotoUtils.choosePhoto((Activity) manageClickListener.manageAdapter.emojiGridView.mContext, Constants.RequestCodes.ALBUM_REQUEST);
                break;
        }
        // Runs for every index, so the dialog closes whichever entry was chosen.
        photoSourceDialog.dismiss();
    }
}
