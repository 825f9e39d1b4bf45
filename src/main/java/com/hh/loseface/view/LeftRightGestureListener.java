/*
 * Detects a horizontal swipe on a view. It remembers the raw x of the first down or move event
 * and, on release, compares the travel with a quarter of the screen width. It then calls the right
 * or left callback.
 */
package com.hh.loseface.view;

import android.view.MotionEvent;
import android.view.View;

import listener.GestureListener;

import com.hh.loseface.AppConstants;

public class LeftRightGestureListener implements View.OnTouchListener {

	private GestureListener gestureLRListener;

	private float lastX;

	public LeftRightGestureListener(View view, GestureListener gestureLRListener) {
		this.gestureLRListener = gestureLRListener;
		// The constructor registers itself on the view, so creating the object is enough to start
		// listening.
		view.setOnTouchListener(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A lastX below 1 means unset, so only the first point of a gesture is stored.
			if (lastX < 1) {
				lastX = event.getRawX();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (lastX < 1) {
				lastX = event.getRawX();
			}
			break;
		case MotionEvent.ACTION_UP:
			// With a screen width of 1080 the threshold is 270: a move from 100 to 400 travels 300
			// and fires gestureRight.
			if (event.getRawX() - lastX > AppConstants.mScreenWidth / 4) {
				gestureLRListener.gestureRight();
			} else if (event.getRawX() - lastX < -AppConstants.mScreenWidth / 4) {
				gestureLRListener.gestureLeft();
			}
			// Reset so the next gesture records a fresh start point.
			lastX = 0;
			break;
		case MotionEvent.ACTION_CANCEL:
			lastX = 0;
			break;
		default:
			break;
		}
		// Always returns false so the view's own touch handling still runs.
		return false;
	}

}
