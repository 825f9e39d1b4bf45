/*
 * Builds its two children in code. A ZoomImageView, in cover mode, is laid out as the frame
 * itself: frameSize square and centred. A ClipBorderView filling the whole layout goes above it.
 * Because the image view's bounds are the frame, clip() only has to draw that view into a bitmap.
 */
package com.hh.loseface.view.clipimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import com.hh.loseface.view.ZoomImageView;

/**
 * Crop screen: a square frame in the middle (as wide as the screen less a margin on each side),
 * the picture under it, pinched and dragged so that it always covers the frame, and the area
 * outside the frame dimmed. clip() gives what the frame shows.
 */
public class ClipImageLayout extends RelativeLayout {
	private final ZoomImageView mZoomImageView;

	public ClipImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
				getResources().getDisplayMetrics());
		// Example: a 1080-px-wide screen at density 3 has a 60-px margin, so frameSize is 960.
		int frameSize = getResources().getDisplayMetrics().widthPixels - 2 * margin;
		// The picture is drawn beyond the frame too, under the dimmed border.
		setClipChildren(false);
		mZoomImageView = new ZoomImageView(context);
		// The picture's smaller side is scaled to the frame, so pinching or dragging cannot open a
		// gap inside it.
		mZoomImageView.setCoverView(true);
		LayoutParams frameParams = new LayoutParams(frameSize, frameSize);
		frameParams.addRule(CENTER_IN_PARENT);
		addView(mZoomImageView, frameParams);
		// Added second, so it draws on top of the picture.
		addView(new ClipBorderView(context, frameSize), new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
	}

	public void setClipImage(Bitmap bitmap) {
		mZoomImageView.setImageBitmap(bitmap);
	}

	/**
	 * The part of the picture inside the frame, as a bitmap of the frame's size.
	 */
	public Bitmap clip() {
		// Sized from the laid-out view, so this must run after layout. draw paints the picture
		// through its current matrix, and whatever lies outside the frame falls off the bitmap.
		Bitmap bitmap = Bitmap.createBitmap(mZoomImageView.getWidth(), mZoomImageView.getHeight(),
				Bitmap.Config.ARGB_8888);
		mZoomImageView.draw(new Canvas(bitmap));
		return bitmap;
	}
}
