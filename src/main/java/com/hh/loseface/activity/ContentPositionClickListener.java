/*
 * Records the position of the tapped content item in ProductRequireActivity.contentPosition; it
 * stores only the index and starts nothing else.
 */
package com.hh.loseface.activity;

import android.view.View;

import listener.ItemClickListener;

class ContentPositionClickListener implements ItemClickListener {
    final ProductRequireActivity activity;

    ContentPositionClickListener(ProductRequireActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        activity.contentPosition = position;
    }
}
