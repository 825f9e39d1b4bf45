/*
 * Its only work is hiding the zoom bar. Using the bar as the token lets onStartTrackingTouch
 * cancel a hide that is still pending.
 */
package com.hh.loseface.camera;

import android.view.View;

/**
 * Hides the zoom bar; posted with the bar as its token, 2 s after the last zoom.
 */
class ZoomSeekBarHider implements Runnable {
	final CameraContainer container;

	ZoomSeekBarHider(CameraContainer container) {
		this.container = container;
	}

	@Override
	public void run() {
		container.mZoomSeekBar.setVisibility(View.GONE);
	}
}
