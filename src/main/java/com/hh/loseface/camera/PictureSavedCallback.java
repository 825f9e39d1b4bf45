/*
 * JPEG callback created by CameraView.tackPicture for one file name. The whole picture is written
 * before the preview restarts, because taking a picture stops the camera's preview.
 */
package com.hh.loseface.camera;

import android.hardware.Camera;

import java.io.FileOutputStream;
import java.io.IOException;

import app.util.MessageSender;
import app.util.StorageUtils;

/**
 * Writes a taken picture's JPEG into StorageUtils.DIR_RESOURCE under its file name, restarts the
 * preview, and sends the path to the camera view's handler as message 1.
 */
class PictureSavedCallback implements Camera.PictureCallback {
	final CameraView cameraView;
	private final String fileName;

	PictureSavedCallback(CameraView cameraView, String fileName) {
		this.cameraView = cameraView;
		this.fileName = fileName;
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		String path = StorageUtils.DIR_RESOURCE + fileName;
		try {
			FileOutputStream out = new FileOutputStream(path);
			out.write(data);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
			// After a failed write the preview still restarts, but no message is sent, so the
			// handler hears only of saved pictures.
			camera.startPreview();
			return;
		}
		camera.startPreview();
		// With no handler set, the file is kept and nobody is told.
		if (cameraView.mHandler != null) {
			MessageSender.sendMessage(cameraView.mHandler, 1, path);
		}
	}
}
