/*
 * Background task started by BaseActivity.setLastPhotoPath: it looks up the path with
 * PhotoUtils.getLastImagePath, stores it in the activity's lastPhotoPath, reads only the image
 * bounds, and posts a LastPhotoSetter to the UI thread with the sampling options, where the real
 * decode happens.
 */
package com.hh.loseface.base;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import app.util.PhotoUtils;
import app.util.StringUtils;

import com.hh.loseface.AppConstants;

import java.io.File;

class LastPhotoLoader implements Runnable {
	final BaseActivity activity;
	private final Context context;
	private final ImageView imageView;
	LastPhotoLoader(BaseActivity activity,Context context,
			ImageView imageView) {
		this.activity = activity;
		this.context = context;
		this.imageView = imageView;
	}
	
	@Override
	public void run() {
		// Any exception ends the task quietly and nothing is posted, leaving the ImageView as it
		// was.
		try {
			activity.lastPhotoPath = PhotoUtils.getLastImagePath(context);
			if (!StringUtils.isEmpty(activity.lastPhotoPath) && new File(activity.lastPhotoPath).exists()) {
				BitmapFactory.Options opts = new BitmapFactory.Options();
				opts.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(activity.lastPhotoPath, opts);
				// Aims at about a fifth of the screen width, e.g. 3000 / (1080 / 5 = 216) = 13.
				int inSampleSize = opts.outWidth / (AppConstants.mScreenWidth/5);
				opts.inJustDecodeBounds = false;
				opts.inSampleSize = inSampleSize;
				activity.runOnUiThread(new LastPhotoSetter(this,opts, imageView));
			}
		} catch (Exception e) {
		}
		
	}

}
