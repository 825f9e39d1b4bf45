// Stands in for PhotoView 1.2 (uk.co.senab.photoview.PhotoView): an ImageView that reports a single tap on the
// shown photo to its OnPhotoTapListener, with x and y as fractions (0..1) of the photo's width and height.
package uk.co.senab.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoView extends ImageView {
	private final GestureDetector tapDetector;
	private PhotoViewAttacher.OnPhotoTapListener photoTapListener;

	public PhotoView(Context context) {
		this(context, null);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		tapDetector = new GestureDetector(context, new TapListener(this));
	}

	public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
		photoTapListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only taps are detected: no zoom or pan, unlike PhotoView's pinch and double-tap zoom.
		tapDetector.onTouchEvent(event);
		return true;
	}

	final void onTap(float x, float y) {
		Drawable drawable = getDrawable();
		if (photoTapListener == null || drawable == null) {
			return;
		}
		RectF photo = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		getImageMatrix().mapRect(photo);
		photo.offset(getPaddingLeft(), getPaddingTop());
		if (photo.contains(x, y)) {
			photoTapListener.onPhotoTap(this, (x - photo.left) / photo.width(), (y - photo.top) / photo.height());
		}
	}

	static class TapListener extends GestureDetector.SimpleOnGestureListener {
		private final PhotoView view;

		TapListener(PhotoView view) {
			this.view = view;
		}

		@Override
		public boolean onDown(MotionEvent e) {
			return true;
		}

		/**
		 * Fires on each tap up, even within a double tap; PhotoView waits for
		 * onSingleTapConfirmed.
		 */
		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			view.onTap(e.getX(), e.getY());
			return true;
		}
	}
}
