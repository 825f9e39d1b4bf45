/*
 * Passes a tapped emoji from a page of EmojiDiscussGridView to its emojiSelectDiscussListener,
 * sending the item's id and image URL. The ResourceItem comes from the view's tag, which
 * EmojiDiscussPageAdapter.getView sets. Nothing happens while no listener is registered.
 */
package com.hh.loseface.content;

import android.view.View;

import app.model.ResourceItem;

import java.io.File;

class EmojiDiscussItemClickListener implements View.OnClickListener {

    final EmojiDiscussPageAdapter pageAdapter;

    EmojiDiscussItemClickListener(EmojiDiscussPageAdapter epa) {
        pageAdapter = epa;
    }

    @Override
    public void onClick(View v) {
        if (pageAdapter.emojiDiscussGridView.emojiSelectDiscussListener != null) {
            ResourceItem item = (ResourceItem) v.getTag();
            File file = pageAdapter.emojiDiscussGridView.imageLoader.getDiskCache().get(item.imageUrl);
            // only report emojis whose image is already cached on disk
            if (file != null) {
                if (file.exists()) {
                    pageAdapter.emojiDiscussGridView.emojiSelectDiscussListener.onEmojiChoosed(item.id, item.imageUrl);
                }
            }
        }
    }
}
