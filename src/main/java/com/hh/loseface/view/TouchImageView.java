/*
 * Uses the MATRIX scale type and keeps the photo's placement in its image matrix. setImageBitmap
 * stores the theme data and waits for the next global layout. onGlobalLayout then maps the hole
 * from background pixels to this view, takes the scale and centre from the face or the bitmap, and
 * sets the matrix once. onTouchEvent edits that matrix, translating by the movement of the finger
 * or of the two-finger midpoint and scaling by the change in finger distance.
 */
package com.hh.loseface.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import face.FaceInfo;

/**
 * The user's photo under a theme picture. setImageBitmap with the theme places it so that the
 * face found in it fills the theme's face hole; then one finger moves it and two fingers scale
 * it about their midpoint.
 */
public class TouchImageView extends ImageView implements ViewTreeObserver.OnGlobalLayoutListener {
	/**
	 * A face is about this many eye distances wide; its centre lies half an eye distance below
	 * the eyes.
	 */
	private static final float FACE_WIDTH_IN_EYES = 2.5F;

	/**
	 * Working copy; the photo's actual placement is whatever getImageMatrix() returns.
	 */
	private final Matrix matrix = new Matrix();
	private float lastX, lastY;
	private float lastDistance;
	/**
	 * Number of fingers in the previous event; set to 0 after a release so the next touch starts
	 * fresh.
	 */
	private int lastPointerCount;

	public TouchImageView(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
	}

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
	}

	private int[] faceRect;
	private ImageView preview;
	private Bitmap bg;
	private FaceInfo face;

	/**
	 * faceRect is the face hole {left, top, right, bottom} in bg's pixels; preview shows bg
	 * stretched over its own bounds. Without a face the photo is scaled to cover the hole and
	 * centred on it. The caller may just have resized the preview, so the photo is placed once
	 * the next layout is done.
	 */
	public void setImageBitmap(Bitmap bitmap, int[] faceRect, ImageView preview, Bitmap bg,
			FaceInfo face) {
		setImageBitmap(bitmap);
		this.faceRect = faceRect;
		this.preview = preview;
		this.bg = bg;
		this.face = face;
		// The listener removes itself on its first call, so placement runs once per
		// setImageBitmap.
		getViewTreeObserver().addOnGlobalLayoutListener(this);
		requestLayout();
	}

	@Override
	public void onGlobalLayout() {
		// Removed first, so later layouts leave the user's moves alone.
		getViewTreeObserver().removeOnGlobalLayoutListener(this);
		Bitmap bitmap = ((BitmapDrawable) getDrawable()).getBitmap();
		// Preview pixels per background pixel: a 1080-wide background in a 540-wide preview gives
		// 0.5.
		float sx = preview.getWidth() * 1.0F / bg.getWidth();
		float sy = preview.getHeight() * 1.0F / bg.getHeight();
		// The hole in this view's coordinates.
		float holeLeft = preview.getLeft() - getLeft() + faceRect[0] * sx;
		// Subtracting the two views' edges assumes both sit in the same parent.
		float holeTop = preview.getTop() - getTop() + faceRect[1] * sy;
		float holeWidth = (faceRect[2] - faceRect[0]) * sx;
		float holeHeight = (faceRect[3] - faceRect[1]) * sy;
		float scale;
		float centerX;
		float centerY;
		// A face with an eye distance of 0 falls back to covering the hole.
		if (face != null && face.eyesDistance > 0) {
			// Example: a hole 200 wide and eyes 40 apart give a face 100 wide, so the scale is 2.
			scale = holeWidth / (face.eyesDistance * FACE_WIDTH_IN_EYES);
			centerX = face.midX;
			centerY = face.midY + face.eyesDistance / 2;
		} else {
			// The larger ratio makes the photo cover the hole in both directions: a 200x300 hole
			// and a 400x400 photo give max(0.5, 0.75) = 0.75.
			scale = Math.max(holeWidth / bitmap.getWidth(), holeHeight / bitmap.getHeight());
			centerX = bitmap.getWidth() / 2F;
			centerY = bitmap.getHeight() / 2F;
		}
		matrix.reset();
		matrix.postScale(scale, scale);
		// After scaling, the chosen centre lands on the hole's centre.
		matrix.postTranslate(holeLeft + holeWidth / 2 - centerX * scale, holeTop + holeHeight / 2
				- centerY * scale);
		setImageMatrix(matrix);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int pointerCount = event.getPointerCount();
		float x = event.getX(0);
		float y = event.getY(0);
		float distance = 0;
		// With two or more fingers, only the first two count: their midpoint and their distance.
		if (pointerCount > 1) {
			x = (x + event.getX(1)) / 2;
			y = (y + event.getY(1)) / 2;
			float dx = event.getX(1) - event.getX(0);
			float dy = event.getY(1) - event.getY(0);
			distance = (float) Math.sqrt(dx * dx + dy * dy);
		}
		// A change in the number of fingers starts the move (and the scale) anew.
		if (pointerCount != lastPointerCount) {
			lastPointerCount = pointerCount;
			lastX = x;
			lastY = y;
			lastDistance = distance;
		}
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_MOVE:
			// Starts from the current image matrix, so each move adds to the earlier ones.
			matrix.set(getImageMatrix());
			matrix.postTranslate(x - lastX, y - lastY);
			// A lastDistance of 0, just after going from one finger to two, skips scaling for this
			// event.
			if (pointerCount > 1 && lastDistance > 0) {
				float scale = distance / lastDistance;
				// Scaling about the midpoint keeps the point between the fingers fixed; a distance
				// going from 100 to 110 scales by 1.1.
				matrix.postScale(scale, scale, x, y);
			}
			setImageMatrix(matrix);
			lastX = x;
			lastY = y;
			lastDistance = distance;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Reset so the next press re-anchors lastX and lastY instead of jumping from the old
			// position.
			lastPointerCount = 0;
			break;
		}
		return true;
	}
}
