// Stands in for xUtils 2 (com.lidroid.xutils.BitmapUtils): only its configuration and disk cache clearing are used.
package com.lidroid.xutils;

import android.content.Context;

import com.lidroid.xutils.bitmap.BitmapGlobalConfig;
import com.lidroid.xutils.bitmap.core.BitmapSize;

import java.io.File;

public class BitmapUtils {

	private final BitmapGlobalConfig globalConfig;
	private BitmapSize defaultMaxSize;
	private int loadingImage;
	private int loadFailedImage;

	public BitmapUtils(Context context) {
		globalConfig = BitmapGlobalConfig.getInstance(context, null);
	}

	public BitmapUtils configDefaultBitmapMaxSize(BitmapSize maxSize) {
		defaultMaxSize = maxSize;
		return this;
	}

	public BitmapUtils configDefaultLoadingImage(int resId) {
		loadingImage = resId;
		return this;
	}

	public BitmapUtils configDefaultLoadFailedImage(int resId) {
		loadFailedImage = resId;
		return this;
	}

	/** Deletes the files in the disk cache directory. */
	public void clearDiskCache() {
		// Deletes on the calling thread, while xUtils clears the disk cache in a background task.
		File[] files = new File(globalConfig.getDiskCachePath()).listFiles();
		if (files != null)
			for (File file : files)
				file.delete();
	}
}
