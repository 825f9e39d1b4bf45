/*
 * Keeps AuthorAdapter's checked flags in step with a row's checkbox and posts the new number of
 * checked rows after each change.
 */
package com.hh.loseface.adapter;

import android.widget.CompoundButton;

import common.CommonViewHolder;
import event.EventPoster;

class AuthorCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final CommonViewHolder helper;
    final AuthorAdapter adapter;

    AuthorCheckedListener(AuthorAdapter authorAdapter, CommonViewHolder holder) {
        adapter = authorAdapter;
        helper = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both branches store isChecked at the row's position. With row 0 already checked,
        // checking row 2 posts a count of 2.
        if (isChecked) {
            adapter.mCheckedState.put(helper.getPosition(), true);
        } else {
            adapter.mCheckedState.put(helper.getPosition(), false);
        }
        EventPoster.postCheckBoxChoose(adapter.getCheckResult().size());
    }
}
