// Stands in for the font helper's download library (downloadkit.DownloadQueue): runs DownloadRequests on three background threads, higher priority first, one at a time per address.
package downloadkit;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DownloadQueue {

	private static DownloadQueue instance;

	private final Map<String, DownloadRequest> downloads = new HashMap<String, DownloadRequest>();
	private final ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 3, 10, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>());

	private DownloadQueue() {
		executor.allowCoreThreadTimeOut(true);
	}

	public static synchronized DownloadQueue getInstance(Context context) {
		if (instance == null) {
			instance = new DownloadQueue();
		}
		return instance;
	}

	/** The queued or running request for this address, or null. */
	public synchronized DownloadRequest findDownload(String url) {
		return downloads.get(url);
	}

	public DownloadRequest createRequest(String url, String path) {
		return new DownloadRequest(this, url, path);
	}

	/** Listeners get onPreLoad at once, then the other events from the download thread. */
	public synchronized void enqueue(DownloadRequest request) {
		downloads.put(request.getInfo().getUrl(), request);
		for (Object listener : request.getListeners()) {
			((DownloadListener) listener).onPreLoad(request.getInfo());
		}
		executor.execute(request);
	}

	synchronized void finish(DownloadRequest request) {
		if (downloads.get(request.getInfo().getUrl()) == request) {
			downloads.remove(request.getInfo().getUrl());
		}
	}
}
