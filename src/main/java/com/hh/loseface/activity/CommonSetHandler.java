/*
 * Handler bound to a CommonSetActivity; its switch has only a default branch, so every message is
 * ignored.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

class CommonSetHandler extends Handler {

	final CommonSetActivity activity;

	CommonSetHandler(CommonSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		int what = msg.what;
		switch (what) {

		default:
			break;
		}
	}
}
