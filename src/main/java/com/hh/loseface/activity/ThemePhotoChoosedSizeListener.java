/*
 * Once BaseActivity reports the layout size, this copies the decoded bounds from options into
 * imageHeight and imageWidth. It then posts message 3 so the handler decodes and shows the theme.
 * The reported width and height are not used.
 */
package com.hh.loseface.activity;

import com.hh.loseface.base.BaseActivity;

import app.util.MessageSender;

class ThemePhotoChoosedSizeListener implements BaseActivity.LayoutSizeCallback {
    final ThemePhotoChoosedActivity activity;

    ThemePhotoChoosedSizeListener(ThemePhotoChoosedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getWH(float width, float height) {
        activity.imageHeight = activity.options.outHeight;
        activity.imageWidth = activity.options.outWidth;
        MessageSender.sendMessage(activity.handler, 3);
    }

}
