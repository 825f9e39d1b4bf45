// Stands in for the font helper's download library (downloader.DownloadTaskManager): the font download tasks by address, started on DownloadQueue.
package downloader;

import android.content.Context;

import downloadkit.DownloadQueue;
import downloadkit.DownloadRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DownloadTaskManager {

	private static DownloadTaskManager instance;

	private final Context context;
	private final Map<String, DownloadRequest> tasks = new LinkedHashMap<String, DownloadRequest>();

	private DownloadTaskManager(Context context) {
		this.context = context;
	}

	public static synchronized DownloadTaskManager getInstance(Context context) {
		if (instance == null) {
			instance = new DownloadTaskManager(context.getApplicationContext());
		}
		return instance;
	}

	/** The task for this address from its creation until it ends or is canceled; paused tasks stay. */
	public synchronized DownloadRequest findTask(String url) {
		return tasks.get(url);
	}

	/** Registers a task that is not started yet. */
	public synchronized void putTask(DownloadRequest request) {
		tasks.put(request.getInfo().getUrl(), request);
	}

	/** Starts the task, or starts a paused one again from the beginning; a running task goes on. */
	public synchronized void addTask(DownloadRequest request) {
		putTask(request);
		request.resume();
		DownloadQueue queue = DownloadQueue.getInstance(context);
		if (queue.findDownload(request.getInfo().getUrl()) != request) {
			queue.enqueue(request);
		}
	}

	public synchronized void stopTask(DownloadRequest request) {
		if (request != null) {
			request.pause();
		}
	}

	public synchronized void cancelTask(DownloadRequest request) {
		if (request != null) {
			request.cancel();
			removeTask(request);
		}
	}

	/** Called when a task has ended. */
	public synchronized void removeTask(DownloadRequest request) {
		if (tasks.get(request.getInfo().getUrl()) == request) {
			tasks.remove(request.getInfo().getUrl());
		}
	}

	/** The tasks whose extra holds an object of this type. */
	public synchronized List getTasks(Class type) {
		List<DownloadRequest> result = new ArrayList<DownloadRequest>();
		for (DownloadRequest request : tasks.values()) {
			if (type.isInstance(request.getExtra().getFont())) {
				result.add(request);
			}
		}
		return result;
	}
}
