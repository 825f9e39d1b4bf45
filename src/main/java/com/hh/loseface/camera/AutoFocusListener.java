/*
 * Callback passed to the camera's autoFocus call. It ignores the success flag; its only job is to
 * take the container's focus image off screen.
 */
package com.hh.loseface.camera;

import android.hardware.Camera;
import android.view.View;

/**
 * Focusing has ended, well or not: the focus frame goes away.
 */
class AutoFocusListener implements Camera.AutoFocusCallback {
	final CameraContainer container;

	AutoFocusListener(CameraContainer container) {
		this.container = container;
	}

	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		container.mFocusImageView.setVisibility(View.GONE);
	}
}
