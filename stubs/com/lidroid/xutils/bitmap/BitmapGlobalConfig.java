// Stands in for xUtils 2 (com.lidroid.xutils.bitmap.BitmapGlobalConfig): one config per disk cache directory,
// by default <cache dir>/xBitmapCache.
package com.lidroid.xutils.bitmap;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class BitmapGlobalConfig {

	private static final Map<String, BitmapGlobalConfig> CONFIGS = new HashMap<String, BitmapGlobalConfig>();

	private final String diskCachePath;

	private BitmapGlobalConfig(String diskCachePath) {
		this.diskCachePath = diskCachePath;
	}

	public static synchronized BitmapGlobalConfig getInstance(Context context, String diskCachePath) {
		// This stub always uses the internal cache dir, while xUtils takes the external cache dir
		// when storage is mounted.
		if (TextUtils.isEmpty(diskCachePath))
			diskCachePath = context.getCacheDir().getPath() + File.separator + "xBitmapCache";
		BitmapGlobalConfig config = CONFIGS.get(diskCachePath);
		if (config == null) {
			config = new BitmapGlobalConfig(diskCachePath);
			CONFIGS.put(diskCachePath, config);
		}
		return config;
	}

	public String getDiskCachePath() {
		return diskCachePath;
	}
}
