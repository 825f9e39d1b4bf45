/*
 * Once the layout size is known, posts message 3 so ThemeTakePhotoHandler can size the preview.
 * The width and height passed in are not used.
 */
package com.hh.loseface.activity;

import com.hh.loseface.base.BaseActivity;

import app.util.MessageSender;

class ThemeTakePhotoSizeListener implements BaseActivity.LayoutSizeCallback {
    final ThemeTakePhotoActivity activity;

    ThemeTakePhotoSizeListener(ThemeTakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getWH(float width, float height) {
        MessageSender.sendMessage(activity.handler, 3);
    }

}
