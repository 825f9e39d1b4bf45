/*
 * Touch listener that passes every event to the list view's gesture detector and returns whether
 * that detector consumed it.
 */
package com.hh.loseface.view;

import android.view.MotionEvent;
import android.view.View;

class GestureTouchForwarder implements View.OnTouchListener{
	final HorizontalListView listView;

	GestureTouchForwarder(HorizontalListView listView) {
		this.listView = listView;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return listView.mGestureDetector.onTouchEvent(event);
	}
}
