// Stands in for the xUtils 2 sample app's DownloadManager, with the app's addNewDownload(url, id, target, callback):
// downloads through HttpUtils.download and keeps the list of downloads in memory.
package com.lidroid.xutils.download;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadManager {

	private final List<DownloadInfo> downloadInfoList = new ArrayList<DownloadInfo>();
	private final HttpUtils http = new HttpUtils();

	DownloadManager() {
	}

	public int getDownloadInfoListCount() {
		return downloadInfoList.size();
	}

	public DownloadInfo getDownloadInfo(int index) {
		return downloadInfoList.get(index);
	}

	public void addNewDownload(String url, int id, String target, RequestCallBack<File> callback) throws DbException {
		downloadInfoList.add(new DownloadInfo(id, http.download(url, target, false, false, callback)));
	}
}
