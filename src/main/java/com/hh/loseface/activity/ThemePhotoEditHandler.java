/*
 * Runs ThemePhotoEditActivity's photo load and its like result. ThemePhotoEditSizeListener posts
 * message 3 once the image bounds are known. That message decodes the photo down-sampled to fit
 * the preview and rotates it by the degree read from the file. It keeps the decoded bitmap in
 * tmpBitmap and a mutable copy in themeBitmap, finds the face and hands everything to
 * touchImageView. ThemePhotoEditSeekBarListener later filters tmpBitmap into themeBitmap, so both
 * must be set here first. A like success marks the theme loved, saves it and swaps the title bar
 * icon.
 */
package com.hh.loseface.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import face.FaceInfo;
import app.util.DbRepository;
import app.util.PhotoUtils;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.net.callback.HandlerCodes;

import com.rongc.dmx.R;

class ThemePhotoEditHandler extends Handler {
    final ThemePhotoEditActivity activity;

    ThemePhotoEditHandler(ThemePhotoEditActivity activity) {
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
                // Sample sizes of 2 or more are raised by one, so a computed 2 becomes 3 and 4
                // becomes 5; 0 and 1 are left as they are.
                if (inSampleSize >= 2) {
                    inSampleSize++;
                }
                activity.options.inSampleSize = inSampleSize;
                activity.options.inPreferredConfig = Bitmap.Config.RGB_565;
                activity.tmpBitmap = BitmapFactory.decodeFile(
                        activity.photofile, activity.options);
                int degree = PhotoUtils.readPictureDegree(activity.photofile);
                // A degree that is a multiple of 360, including 0, skips the rotation.
                if (degree % 360 != 0) {
                    activity.tmpBitmap = PhotoUtils.rotaingImageView(degree,
                            activity.tmpBitmap);
                }
                // If a file name was given but decoding produced no bitmap, a toast is shown and
                // the case stops before copy() is called on the bitmap.
                if (!StringUtils.isEmpty(activity.photofile) && null == activity.tmpBitmap) {
                    ToastUtils.show("选择的图片受损,请重新选择", 100);
                    break;
                }
                // copy with true makes a separate, mutable bitmap, which the seek bar listener
                // later writes filtered pixels into.
                activity.themeBitmap = activity.tmpBitmap.copy(Bitmap.Config.RGB_565,
                        true);
                FaceInfo faceinfo = PhotoUtils.getFace(activity.themeBitmap);
                activity.touchImageView.setImageBitmap(activity.themeBitmap,
                        activity.themeRect, activity.iv_preview,
                        activity.themeBgBitmap, faceinfo);
                break;
            }
            case HandlerCodes.HANDLER_THEME_LIKE_SUCCESS: {
                // isLove is a string flag, and "1" is the value saved for a liked theme.
                activity.themeEntity.isLove = "1";
                DbRepository.upDateTheme(activity.themeEntity);
                // Rebuilds the title bar with the back button and the like_click drawable.
                activity.initTitleBar(0, R.drawable.back_btn,
                        R.drawable.like_click, 0, 0);
                break;
            }
            default:
                break;
        }

    }
}
