/*
 * Handles UI messages for ThemeTakePhotoActivity. Message 3, posted by ThemeTakePhotoSizeListener,
 * sizes the preview layout. Message 1 carries a photo path in obj and moves on to
 * ThemePhotoEditActivity with the current theme.
 */
package com.hh.loseface.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import app.util.ActivityUtils;

class ThemeTakePhotoHandler extends Handler {
    final ThemeTakePhotoActivity activity;

    ThemeTakePhotoHandler(ThemeTakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 3:
                activity.setPreviewLayoutParms(activity.preview_layout, activity.layoutHeight,
                        activity.layoutWidth);
                break;
            case 1: {
                String path = (String) msg.obj;
                // The extras carry the theme and the photo path to the edit screen, and finish()
                // closes the capture screen so that going back does not return to it.
                Intent intent = new Intent(activity, ThemePhotoEditActivity.class);
                intent.putExtra("theme_entity", activity.themeEntity);
                intent.putExtra("take_photo_path", path);
                ActivityUtils.start(activity, intent);
                activity.finish();
                break;
            }
            default:
                break;
        }

    }
}
