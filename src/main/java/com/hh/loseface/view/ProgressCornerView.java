/*
 * Draws an outlined pill the size of the view, a filled pill over its left part in proportion to
 * the percent, and the whole percent as centred text.
 */
package com.hh.loseface.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rounded download bar of a font row: it fills from the left to the given percent (0 to 100) and
 * shows the percent as text.
 */
public class ProgressCornerView extends View {
	/**
	 * Percent from 0 to 100; the fill width is width times this over 100.
	 */
	private float currentCount;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();

	public ProgressCornerView(Context context) {
		super(context);
	}

	public ProgressCornerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCurrentCount(float percent) {
		this.currentCount = percent;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Half the height as corner radius makes both ends of the bar semicircles.
		float radius = getHeight() / 2f;
		rect.set(0, 0, getWidth(), getHeight());
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(0xFFF43796);
		canvas.drawRoundRect(rect, radius, radius, paint);
		paint.setStyle(Paint.Style.FILL);
		// Example: 200 wide at 35 percent fills to x=70. The fill uses the same radius, so its
		// right end is rounded too.
		rect.right = getWidth() * currentCount / 100f;
		canvas.drawRoundRect(rect, radius, radius, paint);
		paint.setColor(0xFF333333);
		paint.setTextAlign(Paint.Align.CENTER);
		// Text is 60 percent of the bar height.
		paint.setTextSize(getHeight() * 0.6f);
		// Shifting by the mean of ascent and descent centres the glyphs vertically. The cast drops
		// the fraction, so 35.9 shows as 35%.
		canvas.drawText((int) currentCount + "%", getWidth() / 2f,
				getHeight() / 2f - (paint.ascent() + paint.descent()) / 2f, paint);
	}
}
