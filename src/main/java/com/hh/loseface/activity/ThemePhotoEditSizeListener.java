/*
 * Layout-size callback for ThemePhotoEditActivity. It copies the image bounds from options into
 * the activity and posts message 3, so ThemePhotoEditHandler sizes the preview and decodes the
 * photo.
 */
package com.hh.loseface.activity;

import com.hh.loseface.base.BaseActivity;

import app.util.MessageSender;

class ThemePhotoEditSizeListener implements BaseActivity.LayoutSizeCallback {
    final ThemePhotoEditActivity activity;

    ThemePhotoEditSizeListener(ThemePhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getWH(float width, float height) {
        activity.imageHeight = activity.options.outHeight;
        activity.imageWidth = activity.options.outWidth;
        MessageSender.sendMessage(activity.handler, 3);
    }

}
