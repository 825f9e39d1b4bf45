/*
 * Downloads one URL to a file on a pool thread and reports through a handler with codes 1 start, 2
 * success with the path, 3 failure with the exception and 4 progress. It fails early when there is
 * no network or the SD card is unavailable; otherwise it streams the body through
 * StreamToFileCallback. Every path out of run removes the URL from DownloadManager.
 */
package com.torberio.fontsdk.download;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.torberio.fontsdk.callback.FileDownloadCallBack;
import com.torberio.fontsdk.http.HttpFetcher;
import com.torberio.fontsdk.util.Md5Utils;
import com.torberio.fontsdk.util.NetworkUtil;
import com.torberio.fontsdk.util.StorageUtil;

import java.io.File;
import java.util.HashMap;

import org.apache.http.HttpException;

/**
 * 单个文件下载任务
 * 
 *
 */
public class DownloadTask extends Thread {

	private String url;
	private Context context;
	String filePath;
	long loadedLength;
	long totalLength;
	FileDownloadCallBack callback;
	
	/**
	 * Made with no Looper argument, so it binds to the Looper of the thread that constructs the
	 * task, and that thread must have one.
	 */
	Handler handler = new DownloadTaskHandler(this);

	DownloadTask(Context context, String url, String filePath, FileDownloadCallBack callBack) {

		this.context = context;
		this.url = url;
		this.filePath = filePath;
		this.callback = callBack;
	}

	/**
	 * 确认文件存储目录
	 */
	final void ensureParentDir() {

		if (filePath == null || "".equals(filePath)) {
			// A null or empty path falls back to the external Download folder, with the file named
			// by the MD5 of the URL.
			this.filePath = Environment.getExternalStorageDirectory() + "/Download/" + Md5Utils.md5(url);
		}

		// The path must contain a '/', or substring throws; the parent folder is created if it is
		// absent.
		String parentPath = this.filePath.substring(0, this.filePath.lastIndexOf("/"));
		File parent = new File(parentPath);
		if (!parent.exists()) {
			parent.mkdirs();
		}
	}

	@Override
	public void run() {

		if (NetworkUtil.getNetworkType(context) == -1) {

			Message msg = new Message();
			msg.what = 3;
			msg.obj = new Exception("");
			handler.sendMessage(msg);
			// Releasing the URL before returning lets a later request try again.
			DownloadManager.getInstance(context).removeTask(url);
			return;
		}

		if (!StorageUtil.isSdCardAvailable()) {
			Message msg = new Message();
			msg.what = 3;
			msg.obj = new RuntimeException("SDCard can not use");
			handler.sendMessage(msg);
			DownloadManager.getInstance(context).removeTask(url);
			return;
		}
		
		handler.sendEmptyMessage(1);

		try {
			HashMap headers = new HashMap();
			headers.put("Accept", "image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*");
			headers.put("Accept-Language", "zh-CN");
			headers.put("Charset", "UTF-8");
			headers.put("Connection", "Keep-Alive");

			HttpFetcher httpFetcher = new HttpFetcher(context);
			httpFetcher.fetchStream(url, headers, new StreamToFileCallback(this), true);

		} catch (HttpException e) {
			
			Message msg = new Message();
			msg.what = 3;
			msg.obj = e;
			handler.sendMessage(msg);
		} finally {
			// Runs after both success and HttpException, so the URL is released once fetching
			// ends.
			DownloadManager.getInstance(context).removeTask(url);
		}

	}

}
