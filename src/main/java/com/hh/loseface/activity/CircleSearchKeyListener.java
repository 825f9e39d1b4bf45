package com.hh.loseface.activity;

import android.view.KeyEvent;
import android.view.View;

class CircleSearchKeyListener implements View.OnKeyListener {

	final CircleListActivity activity;

	CircleSearchKeyListener(CircleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
		// Search runs on ACTION_DOWN only, so each key press triggers it once.
		if ((arg1 == KeyEvent.KEYCODE_SEARCH || arg1 == KeyEvent.KEYCODE_ENTER) && arg2.getAction() == KeyEvent.ACTION_DOWN) {
			activity.search();
		}

		// Returning false lets the key event continue to other handlers.
		return false;
	}

}
