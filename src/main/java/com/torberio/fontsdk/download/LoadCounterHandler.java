/*
 * Counts per-character download results on its Looper thread and ends the load: when successes
 * reach the total it removes the loader and fires the complete listener, and on the first failure
 * it removes the loader and calls whichever loader callbacks are set.
 */
package com.torberio.fontsdk.download;

import android.os.Handler;
import android.os.Message;

import downloadkit.LoadCompleteListener;

class LoadCounterHandler extends Handler {

	private int total = 0;
	private int successCount = 0;
	private int failureCount = 0;
	private LoadCompleteListener completeListener;
	final ColoredFontLoader loader;
	
	public LoadCounterHandler(ColoredFontLoader loader, int total) {
		super();
		this.loader = loader;
		this.total = total;
	}

	public void setCompleteListener(LoadCompleteListener completelistener) {

		this.completeListener = completelistener;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
			case 1:
				// one character image is ready
				successCount++;
				// For example, with a total of 3 it fires after the third success; with a total of
				// 0 no message arrives, so nothing ever fires.
				if (successCount == total) {
					ColoredFontLoader.remove(loader);

					if (completeListener != null) {
						try {
							completeListener.onComplete();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				}
				break;
			case 2:
				// report only the first failure
				failureCount++;
				if (failureCount == 1) {
					ColoredFontLoader.remove(loader);

					if (loader.bitmapCallback != null) {
						loader.bitmapCallback.onFailure(loader.errorMessage);
					}

					if (loader.spannableCallback != null) {
						loader.spannableCallback.onFailure(loader.errorMessage);
					}

				}
				break;
			default:
				break;
		}

	}

}
