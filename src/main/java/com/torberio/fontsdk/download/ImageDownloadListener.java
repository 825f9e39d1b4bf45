/*
 * Forwards download-queue results for one character image to the counter handler, as message 1 on
 * success or 2 on failure; the other events do nothing.
 */
package com.torberio.fontsdk.download;

import downloadkit.DownloadInfo;
import downloadkit.DownloadListener;
import downloadkit.DownloadRequest;
import downloaderror.ErrorCode;

class ImageDownloadListener implements DownloadListener {
	final ImageDownloadTask outer;
	
	ImageDownloadListener(ImageDownloadTask outer) {
		super();
		this.outer = outer;
	}

	@Override
	public void onPreLoad(DownloadInfo info) {

	}

	@Override
	public void onCanceled(DownloadRequest request, DownloadInfo info) {

	}

	@Override
	public void onFailure(DownloadRequest request, DownloadInfo info, int errorCode) {

		// Stores the error text on the shared loader before signalling, because the counter
		// handler's failure callbacks read it from there; a later failure overwrites it.
		outer.loader.errorMessage = ErrorCode.valueOf(errorCode);
		outer.counterHandler.sendEmptyMessage(2);

	}

	@Override
	public void onLoading(DownloadInfo info) {

	}

	@Override
	public void onConnecting(DownloadRequest request, DownloadInfo info) {

	}

	@Override
	public void onConnected(DownloadInfo info) {

	}

	@Override
	public void onSuccess(DownloadRequest request, DownloadInfo info) {

		outer.counterHandler.sendEmptyMessage(1);

	}
}
