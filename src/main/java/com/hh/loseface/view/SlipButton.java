/*
 * Holds a checked flag that each finger release flips. It then redraws a pill-shaped track with a
 * white knob at the right end when checked and at the left end otherwise, and tells the listener
 * the new value.
 */
package com.hh.loseface.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * On/off slide switch: a tap flips it, moves the knob to the other side and tells the listener.
 */
public class SlipButton extends View {
	private boolean checked;
	private OnChangedListener onChangedListener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF track = new RectF();

	public interface OnChangedListener {
		void OnChanged(View v, boolean checked);
	}

	public SlipButton(Context context) {
		super(context);
	}

	public SlipButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnChangedListener(OnChangedListener listener) {
		this.onChangedListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only the release counts; a press or a move does nothing, and the knob is never dragged.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			checked = !checked;
			invalidate();
			if (onChangedListener != null) {
				onChangedListener.OnChanged(this, checked);
			}
		}
		// Returning true keeps the gesture here so the release arrives.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float h = getHeight();
		float radius = h / 2f;
		track.set(0, 0, getWidth(), h);
		paint.setColor(checked ? 0xFFF43796 : 0xFFCCCCCC);
		canvas.drawRoundRect(track, radius, radius, paint);
		paint.setColor(0xFFFFFFFF);
		// The knob centre sits one radius in from the end; an 80x30 switch puts it at x=65 when
		// checked and x=15 otherwise.
		float knobX = checked ? getWidth() - radius : radius;
		// Radius minus 2 leaves a 2-pixel ring of track colour around the knob.
		canvas.drawCircle(knobX, radius, radius - 2, paint);
	}
}
