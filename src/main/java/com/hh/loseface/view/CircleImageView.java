/*
 * Adds nothing to RoundImageView: both constructors pass straight to it, so all drawing and
 * clipping come from the parent.
 */
package com.hh.loseface.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Circular avatar of the rank list; the same circle clip as RoundImageView.
 */
public class CircleImageView extends RoundImageView {

	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
