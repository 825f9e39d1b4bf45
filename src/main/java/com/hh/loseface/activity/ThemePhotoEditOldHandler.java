/*
 * Loads the photo for ThemePhotoEditActivityOld and handles its like result.
 * ThemePhotoEditOldSizeListener posts message 3 once the image bounds are known. That message
 * decodes the photo straight into themeBitmap at a sample size fitted to the preview and rotates
 * it. It then detects the face and passes the bitmap, frame rect, preview view and background to
 * touchImageView. Unlike ThemePhotoEditHandler, it keeps one bitmap and makes no tmpBitmap copy.
 */
package com.hh.loseface.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import face.FaceInfo;
import app.util.DbRepository;
import app.util.PhotoUtils;
import app.net.callback.HandlerCodes;

import com.rongc.dmx.R;

class ThemePhotoEditOldHandler extends Handler {
    final ThemePhotoEditActivityOld activity;

    ThemePhotoEditOldHandler(ThemePhotoEditActivityOld activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 3: {
                activity.setPreviewLayoutParms(activity.preview_layout,
                        activity.layoutHeight, activity.layoutWidth);
                activity.options.inJustDecodeBounds = false;
                int inSampleSize = (int) activity.getInSampleSize(
                        activity.layoutHeight, activity.layoutWidth,
                        activity.imageHeight, activity.imageWidth);
                // Sample sizes of 2 or more are raised by one, e.g. a computed 2 becomes 3; 0 and
                // 1 pass through unchanged.
                if (inSampleSize >= 2) {
                    inSampleSize++;
                }
                activity.options.inSampleSize = inSampleSize;
                activity.options.inPreferredConfig = Bitmap.Config.RGB_565;
                activity.themeBitmap = BitmapFactory.decodeFile(
                        activity.photofile, activity.options);
                int degree = PhotoUtils.readPictureDegree(activity.photofile);
                // Degrees that are multiples of 360, including 0, need no rotation.
                if (degree % 360 != 0) {
                    activity.themeBitmap = PhotoUtils.rotaingImageView(degree,
                            activity.themeBitmap);
                }
                // The face is searched for in the rotated bitmap, the same one touchImageView is
                // given, so both use the same orientation.
                FaceInfo faceinfo = PhotoUtils.getFace(activity.themeBitmap);
                activity.touchImageView.setImageBitmap(activity.themeBitmap,
                        activity.themeRect, activity.iv_preview,
                        activity.themeBgBitmap, faceinfo);
                break;
            }
            case HandlerCodes.HANDLER_THEME_LIKE_SUCCESS: {
                // "1" is the value saved in isLove for a liked theme before it is written back to
                // the database.
                activity.themeEntity.isLove = "1";
                DbRepository.upDateTheme(activity.themeEntity);
                // The title bar is rebuilt with the back button and the like_click drawable.
                activity.initTitleBar(0, R.drawable.back_btn,
                        R.drawable.like_click, 0, 0);
                break;
            }
            default:
                break;
        }

    }
}
