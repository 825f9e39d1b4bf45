// Stands in for the font helper's download library (downloadkit.DownloadRequest, also named downloader.DownloadRequest): one HTTP GET over java.net.HttpURLConnection into a file, run by DownloadQueue.
package downloadkit;

import downloaderror.ErrorCode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class DownloadRequest implements Runnable, Comparable<DownloadRequest> {

	private final DownloadQueue queue;
	private final DownloadInfo info;
	private final List<DownloadListener> listeners = new ArrayList<DownloadListener>();
	private final Extra extra = new Extra();
	private int priority;
	private volatile boolean canceled;
	private volatile boolean paused;

	DownloadRequest(DownloadQueue queue, String url, String path) {
		this.queue = queue;
		this.info = new DownloadInfo(url, path);
	}

	/** Higher priorities leave the queue first. */
	public void setPriority(int priority) {
		this.priority = priority;
	}

	/** The listener replaces any earlier one. */
	public void setListener(DownloadListener listener) {
		listeners.clear();
		listeners.add(listener);
	}

	public List getListeners() {
		return listeners;
	}

	/** What the download is for. */
	public Extra getExtra() {
		return extra;
	}

	public DownloadInfo getInfo() {
		return info;
	}

	public boolean isPaused() {
		return paused;
	}

	/** Stops the download; listeners get onCanceled. */
	public void cancel() {
		canceled = true;
	}

	/** Stops the download and marks it paused; listeners get onCanceled. */
	public void pause() {
		paused = true;
		canceled = true;
	}

	/** Clears cancel and pause before the request is queued again. */
	public void resume() {
		paused = false;
		canceled = false;
	}

	@Override
	public int compareTo(DownloadRequest other) {
		return other.priority - priority;
	}

	/**
	 * Writes into path + ".tmp" and renames it to path once complete. The request leaves the
	 * queue before the last event, so it can be queued again from there.
	 */
	@Override
	public void run() {
		int error = 0;
		File file = new File(info.getPath());
		File tmp = new File(info.getPath() + ".tmp");
		HttpURLConnection connection = null;
		InputStream in = null;
		OutputStream out = null;
		try {
			if (!canceled) {
				for (DownloadListener listener : listeners) {
					listener.onConnecting(this, info);
				}
				connection = (HttpURLConnection) asciiUrl(info.getUrl()).openConnection();
				connection.setConnectTimeout(15000);
				connection.setReadTimeout(15000);
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
					error = ErrorCode.HTTP_ERROR;
				} else {
					info.totalBytes = connection.getContentLengthLong();
					for (DownloadListener listener : listeners) {
						listener.onConnected(info);
					}
					file.getParentFile().mkdirs();
					in = connection.getInputStream();
					out = new FileOutputStream(tmp);
					byte[] buffer = new byte[8192];
					int read;
					while (!canceled && (read = in.read(buffer)) != -1) {
						out.write(buffer, 0, read);
						info.currentBytes += read;
						for (DownloadListener listener : listeners) {
							listener.onLoading(info);
						}
					}
					out.close();
					if (!canceled) {
						file.delete();
						tmp.renameTo(file);
					}
				}
			}
		} catch (IOException e) {
			error = ErrorCode.IO_ERROR;
		} finally {
			close(in);
			close(out);
			if (connection != null) {
				connection.disconnect();
			}
			tmp.delete();
			queue.finish(this);
		}
		for (DownloadListener listener : listeners) {
			if (canceled) {
				listener.onCanceled(this, info);
			} else if (error != 0) {
				listener.onFailure(this, info, error);
			} else {
				listener.onSuccess(this, info);
			}
		}
	}

	/** Characters a URL can't carry as they are (spaces, non-ASCII text) are percent-encoded. */
	private static URL asciiUrl(String url) throws IOException {
		URL u = new URL(url);
		try {
			return new URL(new URI(u.getProtocol(), u.getUserInfo(), u.getHost(), u.getPort(), u.getPath(), u.getQuery(), null).toASCIIString());
		} catch (URISyntaxException e) {
			throw new IOException(e.getMessage());
		}
	}

	private static void close(java.io.Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
			}
		}
	}

	/** The object a download is for: the font of a font download. */
	public static class Extra {

		private Object font;

		public void setFont(Object font) {
			this.font = font;
		}

		public Object getFont() {
			return font;
		}
	}
}
