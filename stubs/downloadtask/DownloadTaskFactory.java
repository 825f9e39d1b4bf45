// Stands in for the font helper's download library (downloadtask.DownloadTaskFactory): makes the download task of a font.
package downloadtask;

import android.content.Context;

import com.torberio.fontsdk.bean.Font;

import downloader.DownloadTaskManager;
import downloadkit.DownloadQueue;
import downloadkit.DownloadRequest;

public class DownloadTaskFactory {

	private static DownloadTaskFactory instance;

	public static synchronized DownloadTaskFactory getInstance(Context context) {
		if (instance == null) {
			instance = new DownloadTaskFactory();
		}
		return instance;
	}

	/**
	 * A download of the font's archive into path, with a DownloadListenerList as its listener. It
	 * is registered with DownloadTaskManager at once, so callbacks can be added before it starts.
	 */
	public DownloadRequest createTask(Context context, Font font, String path) {
		DownloadRequest request = DownloadQueue.getInstance(context).createRequest(font.getDownloadUr(), path);
		request.setListener(new DownloadListenerList(context, font));
		DownloadTaskManager.getInstance(context).putTask(request);
		return request;
	}
}
