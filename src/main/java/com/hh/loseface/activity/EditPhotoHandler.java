/*
 * On message 3, sizes the preview container and decodes the image at edit_path into it at reduced
 * scale. The activity's layout and image sizes and its options object must be set before the
 * message is sent, since all are read here.
 */
package com.hh.loseface.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

class EditPhotoHandler extends Handler {
    final EditPhotoActivity activity;

    EditPhotoHandler(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 3:
                activity.setPreviewLayoutParms(activity.preview_layout, activity.layoutHeight, activity.layoutWidth);
                // 格式化图片
                activity.options.inSampleSize = (int) activity.getInSampleSize(activity.layoutHeight, activity.layoutWidth, activity.imageHeight, activity.imageWidth);
                // inJustDecodeBounds is cleared so that this decode returns pixels rather than
                // only filling in the size fields. The sample size was cast to int, which drops
                // any fraction. RGB_565 stores 2 bytes per pixel with no alpha.
                activity.options.inJustDecodeBounds = false;
                activity.options.inPreferredConfig = Bitmap.Config.RGB_565;
                activity.editBitmap = BitmapFactory.decodeFile(activity.edit_path, activity.options);
                activity.iv_preview.setImageBitmap(activity.editBitmap);
                break;
            default:
                break;
        }
    }
}
