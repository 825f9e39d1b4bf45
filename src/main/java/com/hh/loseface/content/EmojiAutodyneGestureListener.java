/*
 * Swipe handler for the emoji grid; all state it changes belongs to emojiGridView. A right swipe
 * steps to the previous package and a left swipe to the next. Each step requests that package's
 * resources through ServerApi, marks the package in the adapter and scrolls the horizontal list to
 * it. A right swipe from DEFAULT_POSITION goes one below it, to the page that initAutodynePager
 * builds instead of a package.
 */
package com.hh.loseface.content;

import app.model.PackageEntity;
import app.net.callback.ServerApi;
import listener.GestureListener;

class EmojiAutodyneGestureListener implements GestureListener {

    final EmojiGridView emojiGridView;
    private final int packageType;
    private final int rowNum;

    EmojiAutodyneGestureListener(EmojiGridView egv, int packageType, int rowNum) {
        emojiGridView = egv;
        this.packageType = packageType;
        this.rowNum = rowNum;
    }

    @Override
    public void gestureRight() {
        // Above DEFAULT_POSITION the previous entry is a package. Example: from index 3 it moves
        // to 2 and requests the resources of package 2.
        if (emojiGridView.currentPosition > emojiGridView.DEFAULT_POSITION) {
            emojiGridView.currentPosition--;
            emojiGridView.currentPackageEntity = emojiGridView.packageEntities.get(emojiGridView.currentPosition);
            ServerApi.requestPackageDownloadRes(emojiGridView.handler, emojiGridView.currentPackageEntity.id);
            emojiGridView.adapter.setCurrentPackageIndex(emojiGridView.currentPosition);
            emojiGridView.emoji_horListView.scroll(emojiGridView.currentPosition);
        } else if (emojiGridView.currentPosition == emojiGridView.DEFAULT_POSITION) {
            emojiGridView.currentPosition--;
            emojiGridView.adapter.setCurrentPackageIndex(emojiGridView.currentPosition);
            emojiGridView.initAutodynePager(packageType, rowNum, 4);
        }
    }

    @Override
    public void gestureLeft() {
        // Nothing happens until packageEntities is loaded, or when the last package is already
        // shown.
        if (emojiGridView.packageEntities != null) {
            if (emojiGridView.currentPosition < emojiGridView.packageEntities.size() - 1) {
                emojiGridView.currentPosition++;
                emojiGridView.currentPackageEntity = emojiGridView.packageEntities.get(emojiGridView.currentPosition);
                ServerApi.requestPackageDownloadRes(emojiGridView.handler, emojiGridView.currentPackageEntity.id);
                emojiGridView.adapter.setCurrentPackageIndex(emojiGridView.currentPosition);
                emojiGridView.emoji_horListView.scroll(emojiGridView.currentPosition);
            }
        }
    }
}
