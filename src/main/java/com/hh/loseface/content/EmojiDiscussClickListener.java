/*
 * Handles a click tied to EmojiDiscussGridView's current package. Depending on businessType, it
 * opens WebViewActivity with either the package's content or its URL, then reports the click to
 * the server.
 */
package com.hh.loseface.content;

import android.content.Intent;
import android.view.View;

import app.net.callback.ServerApi;
import app.util.ActivityUtils;
import com.hh.loseface.activity.WebViewActivity;

class EmojiDiscussClickListener implements View.OnClickListener {

    final EmojiDiscussGridView emojiDiscussGridView;

    EmojiDiscussClickListener(EmojiDiscussGridView em) {
        emojiDiscussGridView = em;
    }

    @Override
    public void onClick(View v) {
        // Type 1 sends businessContent with jumpType 1, and type 2 sends businessUrl with jumpType
        // 2; any other type opens no screen.
        if (emojiDiscussGridView.currentPackageEntity.businessType == 1) {
            Intent intent = new Intent(emojiDiscussGridView.mContext,
                    WebViewActivity.class);
            intent.putExtra("urlData",
                    emojiDiscussGridView.currentPackageEntity.businessContent);
            intent.putExtra("jumpType",
                    1);
            ActivityUtils.start(emojiDiscussGridView.mContext, intent);
        } else if (emojiDiscussGridView.currentPackageEntity.businessType == 2) {
            Intent intent = new Intent(emojiDiscussGridView.mContext,
                    WebViewActivity.class);
            intent.putExtra("urlData",
                    emojiDiscussGridView.currentPackageEntity.businessUrl);
            intent.putExtra("jumpType",
                    2);
            ActivityUtils.start(emojiDiscussGridView.mContext, intent);
        }

        // This runs for every businessType, including those that opened no screen, and sends the
        // package id as a string.
        ServerApi.requestBusinessClick(String
                        .valueOf(emojiDiscussGridView.currentPackageEntity.id),
                2,
                1, "");

    }
}
