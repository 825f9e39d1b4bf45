/*
 * Shows SearchXuanPActivity's result layout while its search field has text, and hides it once the
 * field is empty.
 */
package com.hh.loseface.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchXuanPTextWatcher
        implements
            TextWatcher {
    final SearchXuanPActivity activity;

    SearchXuanPTextWatcher(
            SearchXuanPActivity searchXuanPActivity) {
        this.activity = searchXuanPActivity;
    }

    @Override
    public void onTextChanged(CharSequence s,
            int start, int before, int count) {
        // Decides from the new text s in onTextChanged, and the other two callbacks do nothing.
        // GONE also removes the layout's space, unlike INVISIBLE.
        if (s.length() > 0) {
            activity.mLayoutResult
                    .setVisibility(View.VISIBLE);
        } else {
            activity.mLayoutResult.setVisibility(View.GONE);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s,
            int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
