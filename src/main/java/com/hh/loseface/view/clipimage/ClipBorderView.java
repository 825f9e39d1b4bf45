/*
 * Draws an overlay over its whole area: four filled bands around a square of frameSize pixels
 * centred in the view, then the outline of that square.
 */
package com.hh.loseface.view.clipimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Dims everything outside the centred square frame and outlines the frame in white.
 */
class ClipBorderView extends View {
	private final int frameSize;
	private final Paint paint = new Paint();

	ClipBorderView(Context context, int frameSize) {
		super(context);
		this.frameSize = frameSize;
		// The width only affects the STROKE outline drawn last.
		paint.setStrokeWidth(2);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		// Integer halving puts an odd leftover pixel to the right or bottom: a width of 1081 with
		// a 1000 frame gives left 40.
		int left = (width - frameSize) / 2;
		int top = (height - frameSize) / 2;
		int right = left + frameSize;
		int bottom = top + frameSize;
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(0xAA000000);
		// The top and bottom bands span the full width, and the side bands only fill between top
		// and bottom, so no area is dimmed twice.
		canvas.drawRect(0, 0, width, top, paint);
		canvas.drawRect(0, bottom, width, height, paint);
		canvas.drawRect(0, top, left, bottom, paint);
		canvas.drawRect(right, top, width, bottom, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(0xFFFFFFFF);
		canvas.drawRect(left, top, right, bottom, paint);
	}
}
