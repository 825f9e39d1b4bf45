// Stands in for the xUtils 2 sample app's DownloadInfo: one download of DownloadManager.
package com.lidroid.xutils.download;

import com.lidroid.xutils.http.HttpHandler;

import java.io.File;

public class DownloadInfo {

	private final long id;
	private final HttpHandler<File> handler;

	DownloadInfo(long id, HttpHandler<File> handler) {
		this.id = id;
		this.handler = handler;
	}

	public long getId() {
		return id;
	}

	public HttpHandler<File> getHandler() {
		return handler;
	}
}
