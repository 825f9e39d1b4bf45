/*
 * Records where each press starts. On release, it calls the listener when the finger moved less
 * than the touch slop on both axes, then lets ViewPager handle the event as usual, so swiping is
 * unaffected.
 */
package com.hh.loseface.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * ViewPager that also reports a tap (a press released without a swipe) to its
 * OnSingleTouchListener.
 */
public class MyViewPager extends ViewPager {
	private OnSingleTouchListener onSingleTouchListener;
	private float downX, downY;

	public interface OnSingleTouchListener {
		void onSingleTouch(View v);
	}

	public MyViewPager(Context context) {
		super(context);
	}

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnSingleTouchListener(OnSingleTouchListener listener) {
		this.onSingleTouchListener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			// Example: slop 8, press at (100,100) and release at (105,96): both moves are under 8,
			// so it counts as a tap; a release at (120,100) does not.
			int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
			if (onSingleTouchListener != null && Math.abs(ev.getX() - downX) < slop
					&& Math.abs(ev.getY() - downY) < slop) {
				onSingleTouchListener.onSingleTouch(this);
			}
			break;
		}
		// Dispatch continues either way, so a tap also reaches the pages.
		return super.dispatchTouchEvent(ev);
	}
}
