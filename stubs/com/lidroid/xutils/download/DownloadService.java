// Stands in for the xUtils 2 sample app's DownloadService: holds the one DownloadManager.
package com.lidroid.xutils.download;

import android.content.Context;

public class DownloadService {

	private static DownloadManager downloadManager;

	public static DownloadManager getDownloadManager(Context appContext) {
		// appContext is ignored, while the sample starts its download service with it.
		if (downloadManager == null)
			downloadManager = new DownloadManager();
		return downloadManager;
	}
}
