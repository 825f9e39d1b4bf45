/*
 * Draws one solid circle, centred and as wide as the view's smaller side, in a colour picked by
 * index from a fixed table.
 */
package com.hh.loseface.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A filled colour dot of the font colour picker. setColor takes the picker position, whose colour
 * is the same as ColorAdapter's text colour at that position (0 is transparent).
 */
public class DrawColorRoundView extends View {
	/**
	 * Ten entries in picker order; the index passed to setColor selects one.
	 */
	private static final int[] COLORS = { 0, 0xffe35e6c, 0xfff78a4c, 0xfffedf20, 0xff79ca2b,
			0xff33aadb, 0xff4783ee, 0xff9e5bb3, 0xffe3715b, 0xff000000 };
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public DrawColorRoundView(Context context) {
		super(context);
	}

	public DrawColorRoundView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setColor(int position) {
		// The modulo wraps positions past the end: with ten colours, position 12 draws COLORS[2].
		paint.setColor(COLORS[position % COLORS.length]);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Radius is half the smaller side, so in a 40x30 view the circle is 30 across and touches
		// the top and bottom.
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f,
				paint);
	}
}
