/*
 * Runs the activity's search when the search or enter key goes down in the search field.
 */
package com.hh.loseface.activity;

import android.view.KeyEvent;
import android.view.View;

class SearchKeyListener implements View.OnKeyListener {
    final DiscoverActivity activity;

    SearchKeyListener(DiscoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // 点击搜索键
        if ((keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Only ACTION_DOWN triggers it, so one key press searches once, not again on release.
            activity.search();
        }
        // Returning false leaves the event unconsumed, so the view's own key handling still runs.
        return false;
    }
}
