/*
 * Cycles an image's zoom on double tap through three steps, each centred on the tap point. Below
 * 2x it animates to 2x, from 2x up to under 4x it goes to 4x, and otherwise it returns to the
 * initial scale.
 */
package com.hh.loseface.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ZoomDoubleTapListener extends GestureDetector.SimpleOnGestureListener {
	final ZoomImageView zoomImageView;

	ZoomDoubleTapListener(ZoomImageView zoomImageView) {
		this.zoomImageView = zoomImageView;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {

		// Taps are ignored while isAutoScale is set; each branch sets it right after posting its
		// animation.
		if (!zoomImageView.isAutoScale) {
			float x = e.getX();
			float y = e.getY();

			if (zoomImageView.getScale() < 2.0F) {// 双击放大
				// The scale runnable starts after 16 ms; at scale 2.0 this branch is skipped and
				// the next one targets 4.0.
				zoomImageView.postDelayed(zoomImageView.new AutoScaleRunnable(2.0F, x, y), 16);
				zoomImageView.isAutoScale = true;
			} else if (zoomImageView.getScale() >= 2.0F
					&& zoomImageView.getScale() < 4.0F) {// 双击再放大
				zoomImageView.postDelayed(zoomImageView.new AutoScaleRunnable(4.0F, x, y), 16);
				zoomImageView.isAutoScale = true;
			} else {// 双击还原
				zoomImageView.postDelayed(zoomImageView.new AutoScaleRunnable(zoomImageView.initScale, x, y), 16);
				zoomImageView.isAutoScale = true;
			}
		}

		// Always consumes the double tap, even when it is ignored during an animation.
		return true;
	}
}
