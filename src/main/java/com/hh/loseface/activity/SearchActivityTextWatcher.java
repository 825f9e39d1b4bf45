/*
 * Watches SearchActivity's search field and reacts only after each change. It reads the text back
 * from edit_search rather than from the Editable passed in, and it leaves the other two
 * TextWatcher callbacks empty.
 */
package com.hh.loseface.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.util.StringUtils;

class SearchActivityTextWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchActivityTextWatcher(
            SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void onTextChanged(CharSequence s,
            int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s,
            int start, int count, int after) {

    }

    /**
     * Any edit that leaves text shows the clear button and runs a search. An emptied field only
     * hides the button; INVISIBLE keeps its space in the layout.
     */
    @Override
    public void afterTextChanged(Editable s) {

        // Each change runs its own search. Example: typing three letters runs search three times,
        // while pasting a word runs it once.
        if (!StringUtils.isEmpty(activity.edit_search
                .getText().toString())) {
            activity.iv_clear_search
                    .setVisibility(View.VISIBLE);
            activity.search();
        } else {
            activity.iv_clear_search
                    .setVisibility(View.INVISIBLE);
        }
    }
}
