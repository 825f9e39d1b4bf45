/*
 * Handles the package list result message for the emoji list view. On success it marks the view
 * initialized, stores the packages and installs a PackageAdapter built with the view's context
 * cast to an Activity. Other message codes are ignored.
 */
package com.hh.loseface.content;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import app.model.PackageEntity;
import app.net.callback.HandlerCodes;

import com.hh.loseface.adapter.PackageAdapter;

import java.util.List;

class EmojiListHandler extends Handler {
    final EmojiListView emojiListView;

    EmojiListHandler(EmojiListView emojiListView) {
        this.emojiListView = emojiListView;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case HandlerCodes.HANDLER_PACKAGE_LIST_SUCCESS:
                emojiListView.hasInit = true;
                // Unchecked cast: the success message must carry a List of PackageEntity in obj.
                emojiListView.packageEntities = (List<PackageEntity>) msg.obj;
                emojiListView.setAdapter(new PackageAdapter((Activity) emojiListView.context, emojiListView.packageEntities));
                break;
        }
    }
}
