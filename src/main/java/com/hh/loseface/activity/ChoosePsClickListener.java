/*
 * Handles the three choice buttons of ChoosePsDialog on PsProductActivity: open the photo album,
 * ThemeChooseActivity or EditPhotoActivity. Before each choice it fills the shared
 * AppConstants.imageMsgEntity with the same type value and with the product id and join id of the
 * source at activity.currentSrcPage, so the next screen reads that source from global state.
 * psLocalFile goes to the theme and edit screens as an absolute path.
 */
package com.hh.loseface.activity;

import android.content.Intent;
import android.view.View;

import app.util.ActivityUtils;
import app.util.Constants;
import app.util.PhotoUtils;
import com.hh.loseface.AppConstants;
import com.hh.loseface.widget.ChoosePsDialog;
import com.rongc.dmx.R;

import java.io.File;

class ChoosePsClickListener implements View.OnClickListener {
    final PsProductActivity activity;
    private final File psLocalFile;
    private final ChoosePsDialog choosePsDialog;

    ChoosePsClickListener(PsProductActivity activity, File psLocalFile, ChoosePsDialog choosePsDialog) {
        this.activity = activity;
        this.psLocalFile = psLocalFile;
        this.choosePsDialog = choosePsDialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.album_ps_layout:
                // These three writes repeat in each case; currentSrcPage must be a valid index
                // into psSrcList or get() throws.
                AppConstants.imageMsgEntity.type = String.valueOf(7);
                AppConstants.imageMsgEntity.productId = String.valueOf(activity.psSrcList.get(activity.currentSrcPage).productId);
                AppConstants.imageMsgEntity.joinId = activity.psSrcList.get(activity.currentSrcPage).id;
                // Set before the time check, so it becomes true even when the album does not open.
                activity.isPsChoosed = true;
                // The album opens only when more than 3000 ms have passed since mLastTime; a tap
                // inside that window only stamps mLastTime with now, so rapid taps keep moving the
                // window forward.
                if (System.currentTimeMillis() - activity.mLastTime > 3000) {
                    PhotoUtils.choosePhoto(activity, Constants.RequestCodes.ALBUM_REQUEST);
                } else {
                    activity.mLastTime = System.currentTimeMillis();
                }
                break;
            case R.id.theme_ps_layout:
                AppConstants.imageMsgEntity.type = String.valueOf(7);
                AppConstants.imageMsgEntity.productId = String.valueOf(activity.psSrcList.get(activity.currentSrcPage).productId);
                AppConstants.imageMsgEntity.joinId = activity.psSrcList.get(activity.currentSrcPage).id;
                Intent intent = new Intent(activity, ThemeChooseActivity.class);
                // The theme screen gets the path through this static field, so it must be assigned
                // before the activity starts.
                ThemeChooseActivity.themePhotofile = psLocalFile.getAbsolutePath();
                ActivityUtils.start(activity, intent);
                break;
            case R.id.edit_ps_layout:
                AppConstants.imageMsgEntity.type = String.valueOf(7);
                AppConstants.imageMsgEntity.productId = String.valueOf(activity.psSrcList.get(activity.currentSrcPage).productId);
                AppConstants.imageMsgEntity.joinId = activity.psSrcList.get(activity.currentSrcPage).id;
                Intent intent2 = new Intent(activity, EditPhotoActivity.class);
                // The edit screen gets the same path as an intent extra under "edit_prepare_path".
                intent2.putExtra("edit_prepare_path", psLocalFile.getAbsolutePath());
                ActivityUtils.start(activity, intent2);
                break;
        }
        // Runs after every click, including a view id that no case matches.
        choosePsDialog.dismiss();
    }
}
