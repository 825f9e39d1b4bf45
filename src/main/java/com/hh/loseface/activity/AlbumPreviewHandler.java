/*
 * Decodes and shows the album preview when message 3 arrives, which AlbumSizeCallback posts once
 * the layout size is known. It reads the layout and image sizes already stored on the activity,
 * reuses the activity's shared BitmapFactory.Options, and keeps the result in activity.showBitmap.
 */
package com.hh.loseface.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import app.util.PhotoUtils;

class AlbumPreviewHandler extends Handler {
    final AlbumImgActivity activity;

    AlbumPreviewHandler(AlbumImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 3://显示预览图
                activity.setPreviewLayoutParms(activity.preview_layout, activity.layoutHeight, activity.layoutWidth);
                // The int cast drops any fraction from getInSampleSize, so a ratio of 2.7 becomes
                // 2.
                activity.options.inSampleSize = (int) activity.getInSampleSize(activity.layoutHeight, activity.layoutWidth,
                        activity.imageHeight, activity.imageWidth);
                // Clearing inJustDecodeBounds makes this decode return pixels; outWidth and
                // outHeight were read by AlbumSizeCallback before this.
                activity.options.inJustDecodeBounds = false;
                activity.options.inPreferredConfig = Bitmap.Config.RGB_565;
                activity.showBitmap = BitmapFactory.decodeFile(activity.albumImagePath, activity.options);
                int angle = PhotoUtils.readPictureDegree(activity.albumImagePath);
                // Rotation is skipped for 0 or 360 degrees, so only a real turn such as 90 or 270
                // builds a new bitmap.
                if (angle%360!=0) {
                    activity.showBitmap=PhotoUtils.rotaingImageView(angle,activity.showBitmap);
                }
                activity.iv_preview.setImageBitmap(activity.showBitmap);
                break;
        }
    }
}
