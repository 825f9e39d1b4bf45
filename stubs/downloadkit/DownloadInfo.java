// Stands in for the font helper's download library (downloadkit.DownloadInfo): address, target file and progress of one download.
package downloadkit;

public class DownloadInfo {

	private final String url;
	private final String path;
	volatile long totalBytes = -1;
	volatile long currentBytes;

	DownloadInfo(String url, String path) {
		this.url = url;
		this.path = path;
	}

	public String getUrl() {
		return url;
	}

	public String getPath() {
		return path;
	}

	/** -1 until the server has sent the size. */
	public long getTotalBytes() {
		return totalBytes;
	}

	public long getCurrentBytes() {
		return currentBytes;
	}
}
