// Stands in for the font helper's download library (downloadkit.DownloadListener): events of one download, called on its download thread.
package downloadkit;

public interface DownloadListener {

	/** The request is queued. */
	public void onPreLoad(DownloadInfo info);

	public void onConnecting(DownloadRequest request, DownloadInfo info);

	/** The server answered 200; the total size is known (-1 if not sent). */
	public void onConnected(DownloadInfo info);

	/** More bytes were written. */
	public void onLoading(DownloadInfo info);

	/** The whole file is at its path. */
	public void onSuccess(DownloadRequest request, DownloadInfo info);

	/** errorCode is one of downloaderror.ErrorCode. */
	public void onFailure(DownloadRequest request, DownloadInfo info, int errorCode);

	/** Stopped by cancel or pause; the partial file is deleted. */
	public void onCanceled(DownloadRequest request, DownloadInfo info);
}
