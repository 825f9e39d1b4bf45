/*
 * Moves between emoji packages on horizontal swipes. A right swipe steps back one package, or from
 * DEFAULT_POSITION one step further to the autodyne page when packageType is not 2. A left swipe
 * steps forward until the last package. Each move onto a real package stores it as current, asks
 * the server for its resources through the view's handler, then updates the package strip's
 * highlight and scroll position.
 */
package com.hh.loseface.content;

import listener.GestureListener;
import app.net.callback.ServerApi;

class EmojiGridGestureListener implements GestureListener {
    final EmojiGridView emojiGridView;
    /**
     * Row count captured at construction and used only when opening the autodyne page.
     */
    private final int rowNum;

    EmojiGridGestureListener(EmojiGridView emojiGridView, int rowNum) {
        this.emojiGridView = emojiGridView;
        this.rowNum = rowNum;
    }

    @Override
    public void gestureRight() {

        // Example: with currentPosition two above DEFAULT_POSITION, a right swipe moves down one
        // and requests that package's resources.
        if (emojiGridView.currentPosition > emojiGridView.DEFAULT_POSITION) {
            emojiGridView.currentPosition--;

            //获取表情列表
            emojiGridView.currentPackageEntity = emojiGridView.packageEntities.get(emojiGridView.currentPosition);
            ServerApi.requestPackageDownloadRes(emojiGridView.handler, emojiGridView.currentPackageEntity.id);

            emojiGridView.adapter.setCurrentPackageIndex(emojiGridView.currentPosition);
            emojiGridView.emoji_horListView.scroll(emojiGridView.currentPosition);
        } else if (emojiGridView.currentPosition == emojiGridView.DEFAULT_POSITION
                && emojiGridView.packageType != 2) {
            // Stepping below DEFAULT_POSITION lands on the autodyne page. It is built locally
            // through initAutodynePager instead of being fetched, and no package entity becomes
            // current.
            emojiGridView.currentPosition--;
            emojiGridView.adapter.setCurrentPackageIndex(emojiGridView.currentPosition);
            emojiGridView.initAutodynePager(emojiGridView.packageType, rowNum, 4);
            emojiGridView.emoji_horListView.scroll(emojiGridView.currentPosition);
        }
    }

    @Override
    public void gestureLeft() {
       
        // Left swipes do nothing until the package list has been loaded.
        if (emojiGridView.packageEntities == null) return;
        // Example: with 5 packages, position 3 moves to 4; at 4 further left swipes are ignored.
        if (emojiGridView.currentPosition < emojiGridView.packageEntities.size() - 1) {
            emojiGridView.currentPosition++;

            //获取表情列表
            emojiGridView.currentPackageEntity = emojiGridView.packageEntities.get(emojiGridView.currentPosition);
            ServerApi.requestPackageDownloadRes(emojiGridView.handler, emojiGridView.currentPackageEntity.id);

            emojiGridView.adapter.setCurrentPackageIndex(emojiGridView.currentPosition);
            emojiGridView.emoji_horListView.scroll(emojiGridView.currentPosition);

        }
    }
}
