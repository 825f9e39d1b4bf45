/*
 * An ImageView that runs its normal touch handling but always reports every event as consumed.
 */
package com.hh.loseface.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * The editor's photo. It takes every touch that lands on it, so a touch listener set on it sees
 * the whole gesture, up to the release.
 */
public class DragImageView extends ImageView {

	public DragImageView(Context context) {
		super(context);
	}

	public DragImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The normal handling still runs, but returning true regardless keeps this view the target
		// of the following move and up events, even when it is not clickable.
		super.onTouchEvent(event);
		return true;
	}
}
