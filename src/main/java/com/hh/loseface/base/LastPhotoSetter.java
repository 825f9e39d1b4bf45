/*
 * UI-thread step after LastPhotoLoader: decodes the file at the activity's lastPhotoPath, read at
 * the time it runs, with the prepared sampling options and puts the bitmap into the target
 * ImageView.
 */
package com.hh.loseface.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

class LastPhotoSetter implements Runnable {
	final LastPhotoLoader loader;
	private final BitmapFactory.Options opts;
	private final ImageView imageView;
	
	LastPhotoSetter(LastPhotoLoader loader,BitmapFactory.Options opts,
			ImageView imageView) {
		this.loader = loader;
		this.opts = opts;
		this.imageView = imageView;
	}
	
	@Override
	public void run() {
		Bitmap bitmap = BitmapFactory.decodeFile(loader.activity.lastPhotoPath, opts);
		imageView.setImageBitmap(bitmap);
		
	}
}
