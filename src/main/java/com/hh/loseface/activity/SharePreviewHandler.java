/*
 * Handles upload and release replies for SharePreviewActivity. A release success asks the home
 * feed to refresh. An upload success marks the upload done, closes the progress dialog and, for
 * entity type "7", closes the photo-editing chain together with this screen. An upload failure
 * only closes the progress dialog.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

import app.util.AppManager;
import app.net.callback.HandlerCodes;
import event.EventPoster;

class SharePreviewHandler extends Handler {
	final SharePreviewActivity activity;
		SharePreviewHandler(SharePreviewActivity sharePreviewActivity) {
			this.activity=sharePreviewActivity;
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case HandlerCodes.HANDLER_RELEASE_SUCCESS: {// published
				EventPoster.postRefreshHome(true,true); 
			}
				break; 
 
			case HandlerCodes.HANDLER_UPLOADIMAGE_SUCCESS: {// image uploaded
				activity.hasUploaded=true;
				// progressDialog may be null if no dialog was created, hence the check.
				if(activity.progressDialog!=null){
					activity.progressDialog.dismiss();
				} 
				// Only type "7" closes the earlier activities, through AppManager's activity
				// tracking. Other types stay on this screen.
				if(activity.imageMsgEntity.type.equals(String.valueOf(7))){//关闭之前的activity
					AppManager.getActivityManager().finishActivity(EditPhotoActivity.class);
					AppManager.getActivityManager().finishActivity(ThemePhotoEditActivity.class);
					AppManager.getActivityManager().finishActivity(AlbumImgActivity.class);
					AppManager.getActivityManager().finishActivity(ThemeChooseActivity.class);
					activity.finish();
			 
				}
			}
				break;

			case HandlerCodes.HANDLER_UPLOADIMAGE_FAIL: {// upload failed
				if(activity.progressDialog!=null){
					activity.progressDialog.dismiss();
				} 
			}
				break;
		 
			 
			}
		}
	}
