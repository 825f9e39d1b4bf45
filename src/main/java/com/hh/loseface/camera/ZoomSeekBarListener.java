/*
 * Bar progress goes straight to the container as the zoom level. The hide timer lives on the
 * container's mHandler, keyed by the bar.
 */
package com.hh.loseface.camera;

import android.os.SystemClock;
import android.widget.SeekBar;

/**
 * Dragging the zoom bar zooms the camera. The bar stays while it is held and hides 2 s after it
 * is let go.
 */
class ZoomSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final CameraContainer container;

	ZoomSeekBarListener(CameraContainer container) {
		this.container = container;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Only user drags change the zoom; progress set from code leaves the camera alone.
		if (fromUser) {
			container.setZoom(progress);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// Clears every pending hide, so a bar grabbed again within 2 s stays up.
		container.mHandler.removeCallbacksAndMessages(container.mZoomSeekBar);
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		container.mHandler.postAtTime(new ZoomSeekBarHider(container), container.mZoomSeekBar,
				SystemClock.uptimeMillis() + 2000);
	}
}
