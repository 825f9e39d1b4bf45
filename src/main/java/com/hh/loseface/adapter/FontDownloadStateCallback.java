/*
 * Callback for a download started from a row's button. On each update it sets the row's progress
 * view to the percentage done and refreshes the adapter, which it reaches through the click
 * listener. It resets the progress to zero after both failure and success, so the next download
 * starts from empty. Start and cancel are only logged, and pause and wait are ignored.
 */
package com.hh.loseface.adapter;

import com.hh.loseface.view.ProgressCornerView;
import com.torberio.fontsdk.callback.FontDownloadCallBack;

import app.util.DebugLog;

/**
 * 下载字体过程的监听
 * */
class FontDownloadStateCallback implements FontDownloadCallBack {

	final FontDownloadClickListener clickListener;
	private final ProgressCornerView mProgress;

	FontDownloadStateCallback(FontDownloadClickListener clickListener,
			ProgressCornerView progress) {
		this.clickListener = clickListener;
		mProgress = progress;
	}

	public void canceled(String fontKey) {
		DebugLog.i("font_cancel");
	}

	public void onFailed(String fontKey, int code, String msg) {
		mProgress.setCurrentCount(0.0F);
	}

	public void onStart(String fontKey) {
		DebugLog.i("font_start");
	}

	public void onSuccessed(String fontKey, String path) {
		clickListener.adapter.notifyDataSetChanged();
		mProgress.setCurrentCount(0.0F);
	}

	public void onUpgrade(String fontKey, long current, long total) {
		// For example, 300 of 1200 gives 100.0 * 300 / 1200 = 25.0.
		float f = (float) (100.0D * current / total);
		mProgress.setCurrentCount(f);
		clickListener.adapter.notifyDataSetChanged();

	}

	public void paused(String fontKey) {
	}

	public void waited(String fontKey) {
	}
}
