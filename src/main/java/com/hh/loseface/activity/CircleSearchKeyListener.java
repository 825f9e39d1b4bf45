/*
 * Runs CircleListActivity.search on the key-down of the search or enter key, and returns false so
 * the view still gets its default key handling.
 */
package com.hh.loseface.activity;

import android.view.KeyEvent;
import android.view.View;

class CircleSearchKeyListener implements View.OnKeyListener {

	final CircleListActivity activity;

	CircleSearchKeyListener(CircleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_DOWN) {
			activity.search();
		}

		return false;
	}

}
