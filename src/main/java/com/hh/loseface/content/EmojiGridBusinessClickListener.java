/*
 * Opens the promotion attached to the emoji package currently shown in the grid view, then reports
 * the click to the server. Business type 1 passes the package's business content to the web view
 * and type 2 passes its business URL; any other type opens nothing.
 */
package com.hh.loseface.content;

import android.content.Intent;
import android.view.View;

import app.net.callback.ServerApi;
import app.util.ActivityUtils;

import com.hh.loseface.activity.WebViewActivity;

class EmojiGridBusinessClickListener implements View.OnClickListener {
    final EmojiGridView emojiGridView;

    EmojiGridBusinessClickListener(EmojiGridView emojiGridView) {
        this.emojiGridView = emojiGridView;
    }

    @Override
    public void onClick(View v) {
        if (emojiGridView.currentPackageEntity.businessType == 1) {
            Intent intent = new Intent(emojiGridView.mContext, WebViewActivity.class);
            intent.putExtra("urlData", emojiGridView.currentPackageEntity.businessContent);
            // jumpType carries the same number as the business type, 1 here and 2 below, next to
            // urlData.
            intent.putExtra("jumpType", 1);
            ActivityUtils.start(emojiGridView.mContext, intent);
        } else if (emojiGridView.currentPackageEntity.businessType == 2) {
            Intent intent = new Intent(emojiGridView.mContext, WebViewActivity.class);
            intent.putExtra("urlData", emojiGridView.currentPackageEntity.businessUrl);
            intent.putExtra("jumpType", 2);
            ActivityUtils.start(emojiGridView.mContext, intent);
        }

        // Runs after either branch, and also when neither matched, so every click is reported with
        // the package id turned into a string.
        ServerApi.requestBusinessClick(emojiGridView.currentPackageEntity.id + "", 1, 1, "");
    }
}
