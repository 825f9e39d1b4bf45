/*
 * Wraps a CameraView in a layout that adds pinch-to-zoom, tap-to-focus, a camera switch button and
 * a slide-in flash mode menu, and passes the CameraControl calls on to the CameraView.
 * ZoomTouchListener handles touches: a second finger enters zoom mode and shows the zoom bar, and
 * moving the fingers changes the zoom in steps. When the last finger lifts, the bar is set to hide
 * two seconds later, or, for a gesture without a second finger, focus starts at the touch point.
 * The Handler posts the hide task, and setHandle replaces it and hands it to CameraView.
 */
package com.hh.loseface.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rongc.dmx.R;

public class CameraContainer extends RelativeLayout implements View.OnClickListener,
		CameraControl {
	CameraView mCameraView;
	SeekBar mZoomSeekBar;
	FocusImageView mFocusImageView;
	Handler mHandler;

	LinearLayout flash_layout;
	TextView flash_state;

	private View switch_flash_layout;
	private ImageView iv_switch_camera;

	public static final String TAG = "CameraContainer";

	/**
	 * These listeners are built during field initialization, before the constructor body runs, and
	 * they keep a reference to this container.
	 */
	private final SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new ZoomSeekBarListener(
			this);

	private final Camera.AutoFocusCallback autoFocusCallback = new AutoFocusListener(
			this);

	private Context context;

	public CameraContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView(context);
		// The default Handler is bound to the constructing thread's looper. It is created after
		// initView and before the touch listener that uses it.
		mHandler = new Handler();
		setOnTouchListener(new ZoomTouchListener());
	}

	private void initView(Context context) {
		inflate(context, R.layout.view_cameracontainer, this);

		mCameraView = (CameraView) findViewById(R.id.cameraView);
		mFocusImageView = (FocusImageView) findViewById(R.id.focusImageView);

		iv_switch_camera = (ImageView) findViewById(R.id.iv_switch_camera);
		switch_flash_layout = findViewById(R.id.switch_flash_layout);

		flash_layout = (LinearLayout) findViewById(R.id.flash_layout);
		flash_state = (TextView) findViewById(R.id.tv_flash_state);

		mZoomSeekBar = (SeekBar) findViewById(R.id.zoomSeekBar);
		mZoomSeekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);

		switch_flash_layout.setOnClickListener(this);
		iv_switch_camera.setOnClickListener(this);

		// Every child of flash_layout must be a TextView or the cast fails. The tag stores each
		// child's index for FlashModeClickListener.
		for (int i = 0; i < flash_layout.getChildCount(); i++) {
			TextView text = (TextView) flash_layout.getChildAt(i);
			text.setTag(i);
			text.setOnClickListener(new FlashModeClickListener(this, context));
		}

	}

	/**
	 * Replaces the container's handler and passes it to CameraView, so the zoom bar hide task and
	 * the camera code share one handler.
	 */
	public void setHandle(Handler handler) {
		this.mHandler = handler;
		mCameraView.setHandle(mHandler);
	}
	

	public void releaseCamera() {
		if (mCameraView != null) {
			mCameraView.releaseCamera();
		}
	}

	@Override
	public boolean switchCamera() {
		return mCameraView.switchCamera();
	}

	public void setFlashMode(CameraView.FlashMode flashMode) {
		mCameraView.setFlashMode(flashMode);
	}

	@Override
	public void takePicture(String filePath) {
		mCameraView.tackPicture(filePath);
	}

	@Override
	public int getMaxZoom() {
		return mCameraView.getMaxZoom();
	}

	@Override
	public void setZoom(int zoom) {
		mCameraView.setZoom(zoom);
	}

	@Override
	public int getZoom() {
		return mCameraView.getZoom();
	}

	public boolean isFrontCamera() {
		return mCameraView.isFrontCamera();
	}

	/**
	 * The switch icon is updated to match the chosen camera, so the icon and the camera do not
	 * start out of step.
	 */
	public void setDefaultCamera(boolean isFrontCamera) {
		mCameraView.setDefaultCamera(isFrontCamera);
		if (isFrontCamera) {
			iv_switch_camera.setImageResource(R.drawable.photo_front_icon);
		} else {
			iv_switch_camera.setImageResource(R.drawable.photo_after_icon);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_switch_camera:
			// A true result from switchCamera shows the front-camera icon, and false shows the
			// rear one.
			if (switchCamera()) {
				iv_switch_camera.setImageResource(R.drawable.photo_front_icon);
			} else {
				iv_switch_camera.setImageResource(R.drawable.photo_after_icon);
			}
			break;
		case R.id.switch_flash_layout:
			// Toggles the flash menu, sliding it out to the right when visible and sliding it in
			// otherwise.
			if (flash_layout.getVisibility() == View.VISIBLE) {
				Animation out = AnimationUtils.loadAnimation(context,
						R.anim.push_right_out);
				flash_layout.setAnimation(out);
				flash_layout.setVisibility(View.GONE);
			} else {
				flash_layout.setVisibility(View.VISIBLE);
				Animation in = AnimationUtils.loadAnimation(context,
						R.anim.push_right_in);
				flash_layout.setAnimation(in);
			}
			break;
		default:
			break;
		}
	}

	public interface CaptureCallback {
		void onTakePictureEnd(Bitmap bitmap);

		void onAnimtionEnd(Bitmap bitmap, boolean needRote);
	}

	final class ZoomTouchListener implements View.OnTouchListener {
		private float startDis;
		/**
		 * MODE_ZOOM is set once a second finger touches down and stays set until the next
		 * ACTION_DOWN resets it.
		 */
		private int mode = MODE_INIT;
		private static final int MODE_INIT = 0;
		private static final int MODE_ZOOM = 1;

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				mode = MODE_INIT;
				// The maximum zoom is read again on every new gesture, so the bar's range follows
				// the camera that is open.
				int maxZoom = mCameraView.getMaxZoom();
				mZoomSeekBar.setMax(maxZoom);
				break;

			case MotionEvent.ACTION_POINTER_DOWN:
				if (mZoomSeekBar != null) {
					// Removing messages with the seek bar as token cancels a hide task posted by
					// an earlier gesture, so the bar stays visible while zooming.
					mHandler.removeCallbacksAndMessages(mZoomSeekBar);
					mZoomSeekBar.setVisibility(View.VISIBLE);
					mode = MODE_ZOOM;
					startDis = distance(event);
				}
				break;

			case MotionEvent.ACTION_MOVE:
				if (mode == MODE_ZOOM) {
					// 只有两个点同时触屏才执行
					if (event.getPointerCount() < 2)
						break;
					float newDist = distance(event);
					// Every 10 pixels of change in finger spacing is one zoom step, truncated
					// toward zero. For example, going from 200 to 235 gives 3, and going from 200
					// to 195 gives 0. A move under 10 pixels leaves startDis unchanged, so small
					// moves add up until they reach a full step.
					int scale = (int) ((newDist - startDis) / 10);

					if (scale >= 1 || scale <= -1) {
						// The result is clamped to the range 0 to max. With zoom 28, max 30 and
						// scale 5, the sum 33 becomes 30.
						int zoom = scale + mCameraView.getZoom();
						// 防止zoom超界的问题
						if (zoom > mCameraView.getMaxZoom())
							zoom = mCameraView.getMaxZoom();
						if (zoom < 0)
							zoom = 0;
						mCameraView.setZoom(zoom);
						mZoomSeekBar.setProgress(zoom);
						// 将最后一次的距离设为当前距离
						startDis = newDist;
					}
				}
				break;
			// Only the last finger lifting arrives here. Lifting a single finger while another
			// stays down is not handled, so the mode stays ZOOM.
			case MotionEvent.ACTION_UP:
				if (mode != MODE_ZOOM) {
					// 设置聚焦
					Point point = new Point((int) event.getX(),
							(int) event.getY());
					mCameraView.onFocus(point, autoFocusCallback);
					mFocusImageView.startFocus(point);
				} else {
					// The hide task is posted with the seek bar as its token so the next pinch can
					// cancel it. It runs 2000 ms after the fingers lift.
					mHandler.postAtTime(new ZoomSeekBarHider(CameraContainer.this),
							mZoomSeekBar, SystemClock.uptimeMillis() + 2000);
				}
				break;

			default:
				break;
			}
			// Returning true for every event keeps this view receiving the rest of the gesture,
			// which includes the MOVE and UP events.
			return true;
		}

		/**
		 * Gives the straight-line distance between pointers 0 and 1, so it needs at least two
		 * pointers. The POINTER_DOWN case and the pointer-count check in MOVE ensure that. For
		 * example, points (0,0) and (30,40) give 50.
		 */
		private float distance(MotionEvent event) {
			float x = event.getX(1) - event.getX(0);
			float y = event.getY(1) - event.getY(0);
			return (float) Math.sqrt(x * x + y * y);
		}
	}
}
