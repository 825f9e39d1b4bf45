/*
 * Acts on the choice in the head portrait photo source dialog with the same steps as the cover
 * dialog listener. Position 0 takes a photo and position 1 opens the album; both dismiss the
 * dialog. Any other position does nothing.
 */
package com.hh.loseface.content;

import android.app.Activity;
import android.view.View;

import app.util.Constants;
import app.util.PhotoUtils;
import listener.ItemClickListener;
import com.hh.loseface.widget.PhotoSourceDialog;

class UserhomeViewHeadDialogListener implements ItemClickListener {
    final UserhomeView outer;
    private final PhotoSourceDialog setUserHeadDialog;

    UserhomeViewHeadDialogListener(UserhomeView view, PhotoSourceDialog setUserHeadDialog) {
        outer = view;
        this.setUserHeadDialog = setUserHeadDialog;
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (position) {
            case 0:
                // The returned value goes into outer.takePhoto, the same field the cover dialog
                // listener writes, so the latest choice wins.
                outer.takePhoto = PhotoUtils.takePhotoAndSave(outer.mContext, Constants.RequestCodes.TAKE_PHOTO_REQUEST, false);
                setUserHeadDialog.dismiss();
                break;
            case 1:
                PhotoUtils.choosePhoto((Activity) outer.mContext, Constants.RequestCodes.ALBUM_REQUEST);
                setUserHeadDialog.dismiss();
                break;
        }
    }
}
