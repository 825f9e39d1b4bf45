// Stands in for Umeng social 4.x (com.umeng.socialize.media.UMImage): an image to share, a file or a resource.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage implements UMediaObject {
	private final Object image;

	public UMImage(Context context, File file) {
		image = file;
	}

	public UMImage(Context context, int resId) {
		image = resId;
	}

	@Override
	public String toString() {
		return "image " + image;
	}
}
