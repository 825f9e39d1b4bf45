/*
 * Download callback used by FontListAdapter's download-all mode. It moves the row's progress view
 * on each update and refreshes the list on each update and on success, while cancel, failure,
 * start, pause and wait do nothing. Unlike FontDownloadStateCallback, it never resets the progress
 * view to zero.
 */
package com.hh.loseface.adapter;

import com.hh.loseface.view.ProgressCornerView;
import com.torberio.fontsdk.callback.FontDownloadCallBack;

/**
 * 下载回调的进度条
 * */
class FontDownloadProgressCallback implements FontDownloadCallBack {

	final FontListAdapter adapter;
	private final ProgressCornerView mProgress;

	FontDownloadProgressCallback(FontListAdapter adapter,
			ProgressCornerView progress) {
		this.adapter = adapter;
		mProgress = progress;

	}

	public void canceled(String fontKey) {
	}

	public void onFailed(String fontKey, int code, String msg) {
	}

	public void onStart(String fontKey) {
	}

	public void onSuccessed(String fontKey, String path) {

		adapter.notifyDataSetChanged();
	}

	public void onUpgrade(String fontKey, long current, long total) {

		// The percentage is computed in double arithmetic, so 512 of 2048 bytes gives 25.0.
		float f = (float) (100.0D * current / total);
		mProgress.setCurrentCount(f);
		adapter.notifyDataSetChanged();
	}

	public void paused(String fontKey) {
	}

	public void waited(String fontKey) {
	}
}
