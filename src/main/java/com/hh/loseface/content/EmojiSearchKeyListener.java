/*
 * Runs a search when the search or enter key goes down in the search field, closing the keyboard
 * first. It returns false in all cases, so the key event still reaches the field's own handling.
 */
package com.hh.loseface.content;

import android.view.KeyEvent;
import android.view.View;

class EmojiSearchKeyListener implements View.OnKeyListener {
    final EmojiSearchView emojiSearchView;

    EmojiSearchKeyListener(EmojiSearchView emojiSearchView) {
        this.emojiSearchView = emojiSearchView;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Checking ACTION_DOWN makes one key press start one search rather than a second one on
        // key up.
        if ((keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_DOWN) {
            emojiSearchView.closeKeyboard();
            emojiSearchView.search();
        }

        return false;
    }
}
