/*
 * All geometry lives in one Matrix that maps bitmap coordinates to view coordinates. Drawing, the
 * corner and centre lookups and the hit tests all go through it, and every gesture posts another
 * translate, scale or rotate onto it. onTouchEvent runs a mode machine that ACTION_DOWN and
 * ACTION_POINTER_DOWN set and that any lifted finger clears. lastX and lastY hold the previous
 * event's point for the next move. Centring waits until the view has a size, which is why both
 * setBitmap and onSizeChanged attempt it.
 */
package com.hh.loseface.stickerView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.rongc.dmx.R;

/**
 * A bitmap sticker (the editor's text) over the photo. A touch on it brings it to the front and
 * asks to be the one in edit; dragging moves it, two fingers scale and turn it. While in edit it
 * shows a frame, a delete button at its top-left corner and a scale-and-turn handle at its
 * bottom-right corner. A tap without a move reports a click. Touches outside it pass to the
 * views below.
 */
public class StickerView extends View {
	/**
	 * Gesture modes: none, a one-finger drag of the body, a drag of the bottom-right handle, and a
	 * two-finger pinch.
	 */
	private static final int MODE_NONE = 0;
	private static final int MODE_DRAG = 1;
	private static final int MODE_HANDLE = 2;
	private static final int MODE_ZOOM = 3;

	private Bitmap mBitmap;
	private final Matrix matrix = new Matrix();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Drawable deleteIcon;
	private final Drawable handleIcon;
	/**
	 * Icons are 24 dp squares, and the same square is the touch target around each corner.
	 */
	private final int iconSize;
	/**
	 * Moves within this many pixels of the down point still count as a tap.
	 */
	private final int touchSlop;
	private boolean isInEdit;
	/**
	 * True once the centring translate is applied, so it happens only once per bitmap.
	 */
	private boolean placed;
	/**
	 * A string held for the owner; this view never reads it.
	 */
	private String stickerViewStr;
	private StickerActionListener operationListener;
	private int mode = MODE_NONE;
	/**
	 * Set by leaving the touch slop or by a second finger. A tap reports onClick only while it
	 * stays false.
	 */
	private boolean moved;
	private float downX, downY, lastX, lastY;
	private float lastDistance, lastAngle;

	public interface StickerActionListener {
		void onDeleteClick();

		void onEdit(StickerView stickerView);

		void onClick(StickerView stickerView);

		void onTop(StickerView stickerView);
	}

	public StickerView(Context context) {
		super(context);
		deleteIcon = getResources().getDrawable(R.drawable.delete_normal);
		handleIcon = getResources().getDrawable(R.drawable.rotate_normal);
		iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
				getResources().getDisplayMetrics());
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		paint.setColor(0xFFF43796);
		paint.setStrokeWidth(3f);
	}

	/**
	 * The sticker's picture; it starts centred in this view.
	 */
	public void setBitmap(Bitmap bitmap) {
		mBitmap = bitmap;
		// The old transform is dropped, so a new bitmap loses any earlier move, scale or turn.
		matrix.reset();
		placed = false;
		placeInCentre();
		invalidate();
	}

	private void placeInCentre() {
		if (!placed && mBitmap != null && getWidth() > 0) {
			// Example: a 200x100 bitmap in a 1000x800 view moves by (400, 350).
			matrix.postTranslate((getWidth() - mBitmap.getWidth()) / 2f,
					(getHeight() - mBitmap.getHeight()) / 2f);
			placed = true;
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		placeInCentre();
	}

	public void setStickerViewStr(String str) {
		this.stickerViewStr = str;
	}

	public String getStickerViewStr() {
		return stickerViewStr;
	}

	public void setInEdit(boolean isInEdit) {
		this.isInEdit = isInEdit;
		invalidate();
	}

	public boolean getEditStatus() {
		return isInEdit;
	}

	public void setOperationListener(StickerActionListener listener) {
		this.operationListener = listener;
	}

	/**
	 * The sticker's corners in this view: top-left, top-right, bottom-right, bottom-left.
	 */
	private float[] getCorners() {
		float w = mBitmap.getWidth();
		float h = mBitmap.getHeight();
		// As x,y pairs: indices 0-1 are top-left and 4-5 bottom-right, where the delete and handle
		// icons go.
		float[] corners = { 0, 0, w, 0, w, h, 0, h };
		matrix.mapPoints(corners);
		return corners;
	}

	private float[] getCentre() {
		float[] centre = { mBitmap.getWidth() / 2f, mBitmap.getHeight() / 2f };
		matrix.mapPoints(centre);
		return centre;
	}

	private boolean isNear(float x, float y, float px, float py) {
		// A square hit box iconSize wide, centred on the point. At 24 dp and 3x density that is 72
		// px, so within 36 px each way.
		return Math.abs(x - px) <= iconSize / 2 && Math.abs(y - py) <= iconSize / 2;
	}

	private boolean isOnBitmap(float x, float y) {
		// Maps the touch back into bitmap coordinates, so a turned or scaled sticker is hit within
		// its own outline, not its bounding box.
		Matrix inverse = new Matrix();
		matrix.invert(inverse);
		float[] point = { x, y };
		inverse.mapPoints(point);
		return point[0] >= 0 && point[1] >= 0 && point[0] <= mBitmap.getWidth()
				&& point[1] <= mBitmap.getHeight();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (mBitmap == null) {
			return;
		}
		canvas.drawBitmap(mBitmap, matrix, null);
		if (isInEdit) {
			float[] c = getCorners();
			for (int i = 0; i < 4; i++) {
				// Joins each corner to the next, wrapping from bottom-left back to top-left.
				int next = (i + 1) % 4;
				canvas.drawLine(c[i * 2], c[i * 2 + 1], c[next * 2], c[next * 2 + 1], paint);
			}
			drawIcon(canvas, deleteIcon, c[0], c[1]);
			drawIcon(canvas, handleIcon, c[4], c[5]);
		}
	}

	private void drawIcon(Canvas canvas, Drawable icon, float x, float y) {
		int half = iconSize / 2;
		icon.setBounds((int) x - half, (int) y - half, (int) x + half, (int) y + half);
		icon.draw(canvas);
	}

	private static float distance(float x1, float y1, float x2, float y2) {
		return (float) Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
	}

	private static float angle(float x1, float y1, float x2, float y2) {
		// Degrees from the first point to the second, in the range -180 to 180.
		return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// With no bitmap, every touch is declined and reaches the views below.
		if (mBitmap == null) {
			return false;
		}
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			float[] c = getCorners();
			// Delete is checked first. It ends the touch without setting a mode, raising the
			// sticker or calling onTop.
			if (isInEdit && isNear(x, y, c[0], c[1])) {
				operationListener.onDeleteClick();
				return true;
			}
			// The handle is tested before the body, so near that corner the handle wins even over
			// the picture. Both icons respond only in edit mode.
			if (isInEdit && isNear(x, y, c[4], c[5])) {
				mode = MODE_HANDLE;
			} else if (isOnBitmap(x, y)) {
				mode = MODE_DRAG;
				operationListener.onEdit(this);
			} else {
				// Returning false on ACTION_DOWN declines the whole gesture, so its later events
				// go elsewhere.
				return false;
			}
			// Only a handle or body press gets here. The sticker is raised and the owner told
			// before tracking starts.
			bringToFront();
			operationListener.onTop(this);
			moved = false;
			// Down point for the tap test; lastX and lastY are set after the switch.
			downX = x;
			downY = y;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// A second finger switches to pinch only when the gesture began on the sticker, and it
			// rules out a click.
			if (mode != MODE_NONE && event.getPointerCount() > 1) {
				mode = MODE_ZOOM;
				lastDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
				lastAngle = angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
				moved = true;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == MODE_DRAG) {
				// Moves by the change since the previous event, not since the down point.
				matrix.postTranslate(x - lastX, y - lastY);
			} else if (mode == MODE_HANDLE) {
				// The handle scales and turns the sticker about its centre, following the finger.
				float[] centre = getCentre();
				// Ratio of the finger's distance from the centre now to its distance before.
				// Example: 150 over 100 grows the sticker by 1.5.
				float scale = distance(centre[0], centre[1], x, y)
						/ distance(centre[0], centre[1], lastX, lastY);
				matrix.postScale(scale, scale, centre[0], centre[1]);
				matrix.postRotate(angle(centre[0], centre[1], x, y)
						- angle(centre[0], centre[1], lastX, lastY), centre[0], centre[1]);
			} else if (mode == MODE_ZOOM && event.getPointerCount() > 1) {
				// A pinch scales and turns about the midpoint of the two fingers. The new distance
				// and angle become the base for the next move.
				float midX = (event.getX(0) + event.getX(1)) / 2;
				float midY = (event.getY(0) + event.getY(1)) / 2;
				float newDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
				float newAngle = angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
				matrix.postScale(newDistance / lastDistance, newDistance / lastDistance, midX, midY);
				matrix.postRotate(newAngle - lastAngle, midX, midY);
				lastDistance = newDistance;
				lastAngle = newAngle;
			}
			// Checked in every mode, against the first finger's down point.
			if (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop) {
				moved = true;
			}
			invalidate();
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// The fingers left would make the sticker jump; the gesture ends here.
			mode = MODE_NONE;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Only a press that started on the body counts as a tap; a handle press without
			// movement reports nothing.
			if (mode == MODE_DRAG && !moved) {
				operationListener.onClick(this);
			}
			mode = MODE_NONE;
			break;
		}
		// Recorded after every handled event, so the next move measures from here.
		lastX = x;
		lastY = y;
		// Every event after an accepted down is consumed.
		return true;
	}
}
