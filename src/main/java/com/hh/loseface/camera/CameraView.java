/*
 * The camera's lifecycle follows the surface. surfaceCreated opens the camera, surfaceDestroyed
 * releases it, and openCamera does nothing without a surface, so a lens choice made earlier is
 * only recorded. The chosen flash mode is kept and applied again on every open. mHandler is
 * package-visible so that PictureSavedCallback can post the saved path. Every camera call checks
 * mCamera for null first.
 */
package com.hh.loseface.camera;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

/**
 * The camera preview. It opens the front or back camera while its surface exists, zooms, focuses
 * on a point, sets the flash and takes a picture, which PictureSavedCallback saves and reports to
 * the handler as message 1 with the file path.
 */
public class CameraView extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * In the order of the flash menu's items (自动, 打开, 关闭).
	 */
	public enum FlashMode {
		AUTO, ON, OFF
	}

	/**
	 * Null whenever no camera is open: before the surface exists, after release, or after a failed
	 * open.
	 */
	Camera mCamera;
	Handler mHandler;
	private boolean isFrontCamera;
	/**
	 * Kept across reopenings; OFF until another mode is picked.
	 */
	private FlashMode mFlashMode = FlashMode.OFF;
	private boolean hasSurface;
	/**
	 * Degrees the preview is turned by; onFocus reuses it to map touch points.
	 */
	private int mDisplayOrientation;

	public CameraView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Registers for the surface callbacks that open and release the camera.
		getHolder().addCallback(this);
	}

	/**
	 * Handler that receives saved-picture messages. Without one, pictures are still saved but
	 * nobody is told.
	 */
	public void setHandle(Handler handler) {
		this.mHandler = handler;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		hasSurface = true;
		openCamera();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
		releaseCamera();
	}

	/**
	 * Reopens only when a camera is already open; otherwise the choice waits for surfaceCreated.
	 */
	public void setDefaultCamera(boolean isFrontCamera) {
		this.isFrontCamera = isFrontCamera;
		if (mCamera != null) {
			releaseCamera();
			openCamera();
		}
	}

	public boolean isFrontCamera() {
		return isFrontCamera;
	}

	/**
	 * Flips the choice even without a surface; in that case openCamera returns at once and the
	 * camera stays closed.
	 */
	public boolean switchCamera() {
		isFrontCamera = !isFrontCamera;
		releaseCamera();
		openCamera();
		return isFrontCamera;
	}

	/**
	 * Opens the chosen camera upright and starts its preview on this surface. A camera that
	 * can't be opened leaves mCamera null, so the other calls do nothing.
	 */
	private void openCamera() {
		if (!hasSurface) {
			return;
		}
		int facing = isFrontCamera ? Camera.CameraInfo.CAMERA_FACING_FRONT
				: Camera.CameraInfo.CAMERA_FACING_BACK;
		Camera.CameraInfo info = new Camera.CameraInfo();
		// Uses the first camera with the wanted facing. If none matches, the loop ends and mCamera
		// stays null.
		for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
			Camera.getCameraInfo(i, info);
			if (info.facing == facing) {
				try {
					mCamera = Camera.open(i);
					// The front image is mirrored, so its display turn goes the other way.
					mDisplayOrientation = isFrontCamera ? (360 - info.orientation) % 360
							: info.orientation;
					mCamera.setDisplayOrientation(mDisplayOrientation);
					Camera.Parameters parameters = mCamera.getParameters();
					// The rotation for the saved JPEG uses the raw sensor angle, unlike the
					// display turn.
					parameters.setRotation(info.orientation);
					mCamera.setParameters(parameters);
					mCamera.setPreviewDisplay(getHolder());
					mCamera.startPreview();
					// Applies the remembered flash mode again; this needs the open camera.
					setFlashMode(mFlashMode);
				} catch (Exception e) {
					e.printStackTrace();
					// Closes a half-opened camera, so mCamera is not left set after a failure.
					releaseCamera();
				}
				// Returns after the first match, whether or not it opened, so no other camera of
				// the same facing is tried.
				return;
			}
		}
	}

	public void releaseCamera() {
		if (mCamera != null) {
			// The preview stops before release. Clearing mCamera makes later calls see no camera.
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
		}
	}

	/**
	 * Both zoom getters report 0 when no camera is open.
	 */
	public int getMaxZoom() {
		return mCamera == null ? 0 : mCamera.getParameters().getMaxZoom();
	}

	public int getZoom() {
		return mCamera == null ? 0 : mCamera.getParameters().getZoom();
	}

	/**
	 * zoom is passed to the parameters without a range check here.
	 */
	public void setZoom(int zoom) {
		if (mCamera != null) {
			Camera.Parameters parameters = mCamera.getParameters();
			parameters.setZoom(zoom);
			mCamera.setParameters(parameters);
		}
	}

	/**
	 * Focuses on the area around point (view coordinates), then calls callback.
	 */
	public void onFocus(Point point, Camera.AutoFocusCallback callback) {
		if (mCamera == null) {
			return;
		}
		Camera.Parameters parameters = mCamera.getParameters();
		// Without focus-area support, or before the view has a size, only a plain autofocus runs.
		if (parameters.getMaxNumFocusAreas() > 0 && getWidth() > 0 && getHeight() > 0) {
			// Camera areas run from -1000 to 1000 on both axes.
			// The view shows the sensor turned and, for the front camera, mirrored.
			Matrix matrix = new Matrix();
			matrix.setScale(isFrontCamera ? -1 : 1, 1);
			matrix.postRotate(mDisplayOrientation);
			matrix.postScale(getWidth() / 2000f, getHeight() / 2000f);
			matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
			// The matrix maps camera area coordinates to view pixels; inverting it turns a touched
			// point into area coordinates. Example: back camera at 90 degrees in a 1000x2000 view.
			// Area (1000,0) rotates to (0,1000), scales to (0,1000) and moves to (500,2000). A
			// touch at the bottom centre therefore gives x = 1000, y = 0.
			matrix.invert(matrix);
			float[] pts = { point.x, point.y };
			matrix.mapPoints(pts);
			int x = Math.round(pts[0]);
			int y = Math.round(pts[1]);
			// A 200-unit square around the point, clipped to the -1000..1000 range, so it shrinks
			// near an edge. Example: x = 950 gives 850..1000.
			Rect rect = new Rect(Math.max(x - 100, -1000), Math.max(y - 100, -1000),
					Math.min(x + 100, 1000), Math.min(y + 100, 1000));
			List<Camera.Area> areas = new ArrayList<Camera.Area>();
			// Weight 1000, the highest an area may have, for the single area.
			areas.add(new Camera.Area(rect, 1000));
			parameters.setFocusAreas(areas);
			mCamera.setParameters(parameters);
		}
		// Autofocus runs in both branches, and callback is told when it ends.
		mCamera.autoFocus(callback);
	}

	public void setFlashMode(FlashMode flashMode) {
		this.mFlashMode = flashMode;
		if (mCamera == null) {
			return;
		}
		Camera.Parameters parameters = mCamera.getParameters();
		// Starts from off, so OFF maps to FLASH_MODE_OFF.
		String mode = Camera.Parameters.FLASH_MODE_OFF;
		if (flashMode == FlashMode.ON) {
			mode = Camera.Parameters.FLASH_MODE_ON;
		} else if (flashMode == FlashMode.AUTO) {
			mode = Camera.Parameters.FLASH_MODE_AUTO;
		}
		List<String> supported = parameters.getSupportedFlashModes();
		// A camera without this mode, or whose list is null, keeps its current setting. mFlashMode
		// still holds the request and is tried again on the next open.
		if (supported != null && supported.contains(mode)) {
			parameters.setFlashMode(mode);
			mCamera.setParameters(parameters);
		}
	}

	/**
	 * Saves the picture as fileName in the app's resource folder.
	 */
	public void tackPicture(String fileName) {
		// Shutter and raw callbacks are null, so only the JPEG data reaches PictureSavedCallback.
		if (mCamera != null) {
			mCamera.takePicture(null, null, new PictureSavedCallback(this, fileName));
		}
	}
}
