/*
 * Reacts to each edit in the search field; only afterTextChanged does work. Non-empty text shows
 * the clear icon and starts a search. Empty text hides the icon with INVISIBLE, so the icon keeps
 * its layout space.
 */
package com.hh.loseface.content;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.util.StringUtils;

class EmojiSearchTextWatcher implements TextWatcher {
    final EmojiSearchView emojiSearchView;

    EmojiSearchTextWatcher(EmojiSearchView emojiSearchView) {
        this.emojiSearchView = emojiSearchView;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String searchText = emojiSearchView.edit_search.getText().toString();
        if (!StringUtils.isEmpty(searchText)) {
            emojiSearchView.iv_clear_search.setVisibility(View.VISIBLE);
            // A search starts on every edit, so typing a word starts one search per character.
            emojiSearchView.search();
        } else {
            emojiSearchView.iv_clear_search.setVisibility(View.INVISIBLE);
        }
    }
}
