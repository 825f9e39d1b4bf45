/*
 * Steps through the emoji packages of EmojiDiscussGridView on horizontal swipes. Each step moves
 * currentPosition by one and makes that package current. It then requests the package's resources
 * so the page grid is rebuilt when they arrive, highlights the package in the package adapter and
 * scrolls the package strip to it.
 */
package com.hh.loseface.content;

import app.model.PackageEntity;
import app.net.callback.ServerApi;
import listener.GestureListener;

class EmojiDiscussGestureListener implements GestureListener {

    final EmojiDiscussGridView emojiDiscussGridView;

    EmojiDiscussGestureListener(EmojiDiscussGridView em) {
        emojiDiscussGridView = em;
    }

    @Override
    public void gestureRight() {
        // A right swipe goes back one package but never below DEFAULT_POSITION.
        if (emojiDiscussGridView.currentPosition > emojiDiscussGridView.DEFAULT_POSITION) {
            emojiDiscussGridView.currentPosition--;
            emojiDiscussGridView.currentPackageEntity = emojiDiscussGridView.packageEntities.get(emojiDiscussGridView.currentPosition);
            ServerApi.requestPackageDownloadRes(emojiDiscussGridView.handler, emojiDiscussGridView.currentPackageEntity.id);
            emojiDiscussGridView.adapter.setCurrentPackageIndex(emojiDiscussGridView.currentPosition);
            emojiDiscussGridView.emoji_horListView.scroll(emojiDiscussGridView.currentPosition);
        }
    }

    @Override
    public void gestureLeft() {
        if (emojiDiscussGridView.packageEntities != null) {
            // A left swipe moves forward only while a next package exists: with 5 packages,
            // position 4 is the last and further swipes are ignored. Nothing happens before the
            // package list has arrived.
            if (emojiDiscussGridView.currentPosition < emojiDiscussGridView.packageEntities.size() - 1) {
                emojiDiscussGridView.currentPosition++;
                emojiDiscussGridView.currentPackageEntity = emojiDiscussGridView.packageEntities.get(emojiDiscussGridView.currentPosition);
                ServerApi.requestPackageDownloadRes(emojiDiscussGridView.handler, emojiDiscussGridView.currentPackageEntity.id);
                emojiDiscussGridView.adapter.setCurrentPackageIndex(emojiDiscussGridView.currentPosition);
                emojiDiscussGridView.emoji_horListView.scroll(emojiDiscussGridView.currentPosition);
            }
        }
    }
}
