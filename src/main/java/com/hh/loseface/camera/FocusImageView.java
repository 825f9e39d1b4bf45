/*
 * startFocus offsets the frame by half its own width and height, so its centre lands on the point.
 * Example: a 100-pixel frame touched at (300,400) is placed at (250,350).
 */
package com.hh.loseface.camera;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * The focus frame: startFocus shows it centred on the touched point; AutoFocusListener hides it
 * when focusing ends.
 */
public class FocusImageView extends ImageView {

	public FocusImageView(Context context) {
		super(context);
	}

	public FocusImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void startFocus(Point point) {
		setX(point.x - getWidth() / 2f);
		setY(point.y - getHeight() / 2f);
		setVisibility(View.VISIBLE);
	}
}
