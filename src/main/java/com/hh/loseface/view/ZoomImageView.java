/*
 * Keeps one Matrix, mScaleMatrix, as the only record of where the picture sits. fitImage resets it
 * once both a drawable and a size are known, and every gesture after that only post-multiplies
 * onto it. onTouchEvent gives each event to the double-tap detector first, then to the pinch
 * detector and its own drag code. Pinch, drag and the animated steps each end in
 * checkBorderAndCenter before setImageMatrix. getScale reads the X scale back from the matrix,
 * which works because every scale here is applied equally to both axes.
 */
package com.hh.loseface.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView whose picture is first fitted inside it and centred (scale initScale), then can be
 * pinched between initScale and 4, dragged while larger than the view, and double-tapped through
 * the scales 2, 4 and back (ZoomDoubleTapListener, animated by AutoScaleRunnable).
 */
public class ZoomImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener {
	/**
	 * Upper bound for pinching; onScale raises it to initScale when the fitted scale is already
	 * above 4, so the allowed range is never empty.
	 */
	private static final float MAX_SCALE = 4.0F;

	/**
	 * Set by fitImage; pinches cannot go below it.
	 */
	float initScale = 1.0F;
	boolean isAutoScale;
	/**
	 * Set when a drawable arrives before the view has a width; onLayout then does the fit.
	 */
	private boolean needFit;
	private boolean coverView;
	private final Matrix mScaleMatrix = new Matrix();
	/**
	 * Reused buffer for getScale, so reading the scale allocates nothing.
	 */
	private final float[] matrixValues = new float[9];
	private final GestureDetector mGestureDetector;
	private final ScaleGestureDetector mScaleGestureDetector;
	/**
	 * Last centre of the fingers in view pixels; drag deltas are measured from it.
	 */
	private float mLastX, mLastY;
	/**
	 * Finger count of the previous event; reset to 0 on UP or CANCEL so that the next touch
	 * restarts the drag origin.
	 */
	private int lastPointerCount;

	public ZoomImageView(Context context) {
		this(context, null);
	}

	public ZoomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// MATRIX is needed for setImageMatrix to take effect; with other scale types ImageView
		// places the drawable itself.
		setScaleType(ScaleType.MATRIX);
		mGestureDetector = new GestureDetector(context, new ZoomDoubleTapListener(this));
		mScaleGestureDetector = new ScaleGestureDetector(context, this);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		needFit = true;
		// Before the first layout getWidth() is 0, so the fit waits for onLayout.
		if (getWidth() > 0) {
			fitImage();
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Any changed layout refits, which drops the current zoom and pan.
		if (changed || needFit) {
			fitImage();
		}
	}

	/**
	 * With true the picture is first scaled to cover the whole view rather than fit inside it,
	 * so it can't be pinched or dragged off any part of the view (used by the crop frame).
	 */
	public void setCoverView(boolean coverView) {
		this.coverView = coverView;
	}

	/**
	 * Scales the picture to fit inside (or cover) the view and centres it; that scale is
	 * initScale.
	 */
	private void fitImage() {
		Drawable d = getDrawable();
		// With no size, or no intrinsic width (a ColorDrawable reports -1), no scale can be
		// computed; needFit stays set so a later layout retries.
		if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) {
			return;
		}
		needFit = false;
		int dw = d.getIntrinsicWidth();
		int dh = d.getIntrinsicHeight();
		float scaleX = getWidth() * 1.0F / dw;
		float scaleY = getHeight() * 1.0F / dh;
		// Example: a 2000x1000 picture in a 1000x1000 view gives scaleX 0.5 and scaleY 1. Fitting
		// takes 0.5 and shows 1000x500; covering takes 1 and crops the sides.
		initScale = coverView ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
		mScaleMatrix.reset();
		// The picture is centred at scale 1, then scaled about the view centre: 2000x1000 moves to
		// x -500..1500, and scaling by 0.5 about (500, 500) maps it to 0..1000 across and 250..750
		// down.
		mScaleMatrix.postTranslate((getWidth() - dw) / 2F, (getHeight() - dh) / 2F);
		mScaleMatrix.postScale(initScale, initScale, getWidth() / 2F, getHeight() / 2F);
		setImageMatrix(mScaleMatrix);
	}

	public final float getScale() {
		mScaleMatrix.getValues(matrixValues);
		// Only MSCALE_X is read, which is valid because no rotation or unequal scale is ever
		// applied.
		return matrixValues[Matrix.MSCALE_X];
	}

	/**
	 * Bounds of the drawn picture in view coordinates, or an empty rect when there is no drawable.
	 */
	private RectF getMatrixRect() {
		RectF rect = new RectF();
		Drawable d = getDrawable();
		if (d != null) {
			rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			mScaleMatrix.mapRect(rect);
		}
		return rect;
	}

	/**
	 * A picture wider (taller) than the view may not leave a gap at its sides (top, bottom); a
	 * smaller one is centred.
	 */
	private void checkBorderAndCenter() {
		RectF rect = getMatrixRect();
		float dx = 0;
		float dy = 0;
		int width = getWidth();
		int height = getHeight();
		// A picture at least as wide as the view cannot have both left > 0 and right < width. A
		// left edge at 30 moves by -30, and a right edge 20 short moves by 20.
		if (rect.width() >= width) {
			if (rect.left > 0) {
				dx = -rect.left;
			} else if (rect.right < width) {
				dx = width - rect.right;
			}
		} else {
			// Puts the picture's centre on the view centre: in a 1000-wide view, a 600-wide rect
			// at 100..700 gives 500 - 700 + 300 = 100 and lands at 200..800.
			dx = width / 2F - rect.right + rect.width() / 2F;
		}
		if (rect.height() >= height) {
			if (rect.top > 0) {
				dy = -rect.top;
			} else if (rect.bottom < height) {
				dy = height - rect.bottom;
			}
		} else {
			dy = height / 2F - rect.bottom + rect.height() / 2F;
		}
		mScaleMatrix.postTranslate(dx, dy);
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		if (getDrawable() == null) {
			return true;
		}
		float scale = getScale();
		float factor = detector.getScaleFactor();
		// Clamps factor so that scale*factor stays within [initScale, maxScale]: at scale 3.5, a
		// factor of 1.5 would give 5.25, so factor becomes 4/3.5, about 1.143.
		float maxScale = Math.max(MAX_SCALE, initScale);
		if (scale * factor > maxScale) {
			factor = maxScale / scale;
		} else if (scale * factor < initScale) {
			factor = initScale / scale;
		}
		// Scaling about the focus keeps the point under the fingers fixed, until the border check
		// shifts the picture.
		mScaleMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
		checkBorderAndCenter();
		setImageMatrix(mScaleMatrix);
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		// Returning true is needed; with false the detector ignores the gesture and onScale is
		// never called.
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// An event the gesture detector reports as handled skips the pinch and the drag.
		if (mGestureDetector.onTouchEvent(event)) {
			return true;
		}
		mScaleGestureDetector.onTouchEvent(event);
		// The drag follows the centre of all fingers; a change of finger count starts it anew.
		float x = 0;
		float y = 0;
		int pointerCount = event.getPointerCount();
		for (int i = 0; i < pointerCount; i++) {
			x += event.getX(i);
			y += event.getY(i);
		}
		// A MotionEvent always has at least one pointer, so this never divides by zero.
		x /= pointerCount;
		y /= pointerCount;
		// Without this reset, adding a finger would make the picture jump: one finger at 100 plus
		// a second at 300 moves the centre to 200.
		if (pointerCount != lastPointerCount) {
			mLastX = x;
			mLastY = y;
			lastPointerCount = pointerCount;
		}
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_MOVE:
			RectF rect = getMatrixRect();
			// Only a picture larger than the view on some axis moves; checkBorderAndCenter then
			// re-centres any axis on which it is smaller.
			if (getDrawable() != null && (rect.width() > getWidth() || rect.height() > getHeight())) {
				mScaleMatrix.postTranslate(x - mLastX, y - mLastY);
				checkBorderAndCenter();
				setImageMatrix(mScaleMatrix);
			}
			// Updated even when nothing moved, so the next move is measured from the latest point.
			mLastX = x;
			mLastY = y;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			lastPointerCount = 0;
			break;
		}
		// Always true, so the view keeps receiving the rest of the gesture.
		return true;
	}

	/**
	 * Steps the scale by 7% each frame towards target, about (x, y), then sets it exactly and
	 * clears isAutoScale.
	 */
	class AutoScaleRunnable implements Runnable {
		private final float mTargetScale;
		private final float x;
		private final float y;
		private final float tmpScale;

		AutoScaleRunnable(float targetScale, float x, float y) {
			this.mTargetScale = targetScale;
			this.x = x;
			this.y = y;
			// The direction is fixed from the scale at creation: 1.07 grows and 0.93 shrinks.
			tmpScale = getScale() < mTargetScale ? 1.07F : 0.93F;
		}

		@Override
		public void run() {
			mScaleMatrix.postScale(tmpScale, tmpScale, x, y);
			checkBorderAndCenter();
			setImageMatrix(mScaleMatrix);
			float currentScale = getScale();
			// Reposts about every 16 ms until the target is passed. From 1 to 2, 1.07^10 is about
			// 1.97 and 1.07^11 about 2.10, so eleven steps run.
			if ((tmpScale > 1F && currentScale < mTargetScale)
					|| (tmpScale < 1F && currentScale > mTargetScale)) {
				postDelayed(this, 16);
			} else {
				// This ratio lands exactly on the target and undoes the last step's overshoot, for
				// example 2/2.10.
				float deltaScale = mTargetScale / currentScale;
				mScaleMatrix.postScale(deltaScale, deltaScale, x, y);
				checkBorderAndCenter();
				setImageMatrix(mScaleMatrix);
				isAutoScale = false;
			}
		}
	}
}
