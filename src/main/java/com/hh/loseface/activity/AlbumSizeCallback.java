/*
 * When the layout size is reported, copies the decoded image bounds from the shared options into
 * the activity and posts message 3 so AlbumPreviewHandler draws the preview; the width and height
 * arguments are unused.
 */
package com.hh.loseface.activity;

import com.hh.loseface.base.BaseActivity;

import app.util.MessageSender;

class AlbumSizeCallback implements BaseActivity.LayoutSizeCallback {
    final AlbumImgActivity activity;

    AlbumSizeCallback(AlbumImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getWH(float width, float height) {
        activity.imageHeight = activity.options.outHeight;
        activity.imageWidth = activity.options.outWidth;
        MessageSender.sendMessage(activity.handler, 3);
    }
}
