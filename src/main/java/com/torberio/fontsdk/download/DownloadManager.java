/*
 * Runs single-file downloads on a shared thread pool, with at most one task per URL; each task
 * removes its URL when it ends, so the URL can be downloaded again.
 */
package com.torberio.fontsdk.download;

import android.content.Context;

import com.torberio.fontsdk.callback.FileDownloadCallBack;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DownloadManager {

	private static DownloadManager instance;

	public static DownloadManager getInstance(Context context) {

		// Double-checked lazy creation; the context from the first call is kept for every later
		// task.
		if (instance == null) {
			synchronized (DownloadManager.class) {
				if (instance == null) {
					instance = new DownloadManager(context);
				}
			}
		}

		return instance;
	}

	private ThreadPoolExecutor executor = null;

	private int corePoolSize = 200;
	private int maxPoolSize = 200;
	private long keepAliveMillis = 1;
	private int queueCapacity = 200;

	private Map tasks;

	private Context context;

	private DownloadManager(Context context) {

		this.context = context;
		// Core and maximum are both 200, with a 200-slot queue; once 200 tasks are running and 200
		// are waiting, further submissions are rejected with RejectedExecutionException.
		executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveMillis, TimeUnit.MILLISECONDS, new ArrayBlockingQueue(queueCapacity));
		tasks = new HashMap();
	}

	public synchronized void download(String httpUrl, String filePath, FileDownloadCallBack callBack) {

		// A second request for a URL already in progress is dropped, together with its callback
		// and file path.
		if (!tasks.containsKey(httpUrl)) {
			DownloadTask task = new DownloadTask(context, httpUrl, filePath, callBack);
			tasks.put(httpUrl, task);
			executor.execute(task);
		}

	}

	synchronized void removeTask(String httpUrl) {

		tasks.remove(httpUrl);
	}

}
