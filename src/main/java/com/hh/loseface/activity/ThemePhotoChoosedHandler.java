/*
 * Decodes the chosen theme background into the preview once the layout size is known.
 * ThemePhotoChoosedSizeListener stores the image bounds and posts message 3. This handler then
 * sizes the preview layout, picks a sample size and shows the decoded bitmap.
 */
package com.hh.loseface.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

class ThemePhotoChoosedHandler extends Handler {
    final ThemePhotoChoosedActivity activity;

    ThemePhotoChoosedHandler(ThemePhotoChoosedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 3:
                activity.setPreviewLayoutParms(activity.preview_layout, activity.layoutHeight,
                        activity.layoutWidth);
                // The sample size comes from the layout and image sizes. options must already hold
                // the bounds read earlier, because only its sample size, decode flag and config
                // are reset here.
                activity.themeBgInSampleSize = (int) activity.getInSampleSize(activity.layoutHeight,
                        activity.layoutWidth, activity.imageHeight, activity.imageWidth);
                activity.options.inSampleSize = activity.themeBgInSampleSize;
                // inJustDecodeBounds must be false, or decodeFile returns only sizes and no
                // pixels.
                activity.options.inJustDecodeBounds = false;
                // RGB_565 stores two bytes per pixel, half of ARGB_8888, with no alpha channel.
                activity.options.inPreferredConfig = Bitmap.Config.RGB_565;
                activity.themeBitmap = BitmapFactory.decodeFile(activity.themePath,
                        activity.options);
                activity.iv_preview.setImageBitmap(activity.themeBitmap);
                break;
            default:
                break;
        }
    }

}
