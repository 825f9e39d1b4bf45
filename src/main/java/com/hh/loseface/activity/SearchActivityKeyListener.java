/*
 * Starts SearchActivity's search from the Search or Enter key, using the activity it was built
 * with.
 */
package com.hh.loseface.activity;

import android.view.KeyEvent;
import android.view.View;

class SearchActivityKeyListener implements View.OnKeyListener {
    final SearchActivity activity;

    SearchActivityKeyListener(
            SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    /**
     * Search or Enter on key-down runs the search. Returning false lets the key reach the view as
     * well.
     */
    @Override
    public boolean onKey(View v, int keyCode,
            KeyEvent event) {
        // Testing for ACTION_DOWN keeps one press from searching twice, since each press also
        // delivers an ACTION_UP.
        if ((keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER)
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            activity.search();
        }
        return false;
    }
}
