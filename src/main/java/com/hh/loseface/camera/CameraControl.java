/*
 * Operations that a camera screen calls on its camera holder: switching the lens, taking a
 * picture, and reading or setting the zoom level against its maximum.
 */
package com.hh.loseface.camera;

/**
 * What a camera screen can ask of its camera.
 */
public interface CameraControl {

	/**
	 * Changes between the front and the back camera; true when the front one is now in use.
	 */
	boolean switchCamera();

	/**
	 * Takes a picture and saves it under the given file name.
	 */
	void takePicture(String filePath);

	int getMaxZoom();

	void setZoom(int zoom);

	int getZoom();
}
