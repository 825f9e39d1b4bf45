/*
 * Runs the publish sequence for ShareContinueActivity. Message 3 decodes a downsampled preview of
 * the photo and sizes the preview view. An upload success leads to a release request unless the
 * entity type is "6". Release and upload results update the progress bar and the activity's state
 * fields through showPublicState. ShareLoginCallback starts the upload, and this handler's success
 * branch issues the follow-up release request.
 */
package com.hh.loseface.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;

import app.net.callback.ServerApi;
import app.util.PhotoUtils;
import app.util.ToastUtils;
import app.net.callback.HandlerCodes;
import com.hh.loseface.AppConstants;
import event.EventPoster;

class ShareContinueHandler extends Handler {
	final ShareContinueActivity activity;
	
	ShareContinueHandler(ShareContinueActivity shareContinueActivity) {
		this.activity=shareContinueActivity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 3:// decode preview bitmap
			// The target is one third of the screen width per side. For example, a 1080-pixel
			// screen gives a side of 360 and a pixel budget of 360*1080/3 = 129600, which is 360
			// squared.
			activity.options.inSampleSize = PhotoUtils.computeSampleSize(activity.options,
					AppConstants.mScreenWidth / 3, AppConstants.mScreenWidth / 3 * AppConstants.mScreenWidth
							/ 3);
			// Switching inJustDecodeBounds off makes decodeFile return actual pixels rather than
			// only bounds.
			activity.options.inJustDecodeBounds = false;
			// RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4, which halves the preview's
			// memory.
			activity.options.inPreferredConfig = Bitmap.Config.RGB_565;
			activity.shareBitmap = BitmapFactory.decodeFile(activity.photofile, activity.options);
			int imageWidth = AppConstants.mScreenWidth * 2 / 3;
			// Height is fixed at two thirds of the screen width, and width keeps the photo's
			// aspect ratio. For example, with a 1080 screen, height is 720, and a 600x800 photo
			// gets a width of 720*600/800 = 540.
			activity.imageParams = new RelativeLayout.LayoutParams((int) (imageWidth * activity.imageWidth / activity.imageHeight),
					imageWidth);
			activity.iv_preview.setLayoutParams(activity.imageParams);
			activity.iv_preview.setImageBitmap(activity.shareBitmap);
			break;

		case HandlerCodes.HANDLER_UPLOADIMAGE_SUCCESS: {// image uploaded
			// Type "6" skips the release call and only marks the upload as done.
			if (!activity.imageMsgEntity.type.equals(String.valueOf(6))) {
				ServerApi.requestRelease(activity.handler, 
						activity.imageMsgEntity.getPublishType(),activity.imageMsgEntity.resourceId);		
				activity.upload_progressBar.setProgress(100);
			}
			// hasUploaded is set on every upload success, including type "6".
			activity.hasUploaded = true;
		}
			break;

		case HandlerCodes.HANDLER_UPLOADIMAGE_FAIL: {// upload failed
			activity.upload_progressBar.setProgress(0);
			// The failure branch resets the bar to 0 and restores the state with the first flag
			// true, the same call used after a release failure.
			activity.showPublicState(true, false, "", 0);
		}
			break;
		case HandlerCodes.HANDLER_UPLOADIMAGE_PROGRESS: {// upload progress
			int percent = msg.arg1;
			activity.upload_progressBar.setProgress(percent);

			

		}
			break;
		case HandlerCodes.HANDLER_RELEASE_SUCCESS: {// published
			// The two-flag postRefreshHome variant is used here, as in SharePreviewHandler, unlike
			// SeekPsHandler's one-flag call.
			EventPoster.postRefreshHome(true,true);   
			activity.hasPublish = true;
			activity.showPublicState(false, false, "发布成功！", 0);

		}
			break;
		case HandlerCodes.HANDLER_RELEASE_FAIL: {// publish failed
			activity.showPublicState(true, false, "", 0);
			ToastUtils.showShortError("发布失败",msg);
		}
			break;
		 
		 

		}
	}
}
