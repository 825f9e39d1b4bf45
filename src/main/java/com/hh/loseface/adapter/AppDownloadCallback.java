/*
 * Tracks one app download started by AppStoreAdapter.refreshItem. Progress goes to the progress
 * bar of the row holder that the adapter maps to the app id. Success or failure clears the id from
 * the adapter's state and redraws, and success also opens the saved file as an APK.
 */
package com.hh.loseface.adapter;

import android.content.Intent;
import android.net.Uri;

import com.lidroid.xutils.exception.HttpException;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.model.AppInfoEntity;

import java.io.File;

class AppDownloadCallback extends RequestCallBack<File> {
	private final AppInfoEntity appEntity;
	private final String target;
	final AppStoreAdapter adapter;

	AppDownloadCallback(AppStoreAdapter appStoreAdapter, AppInfoEntity appEntity, String target) {
		adapter = appStoreAdapter;
		this.appEntity = appEntity;
		this.target = target;
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		super.onLoading(total, current, isUploading);
		// Multiplying before dividing keeps the long arithmetic from truncating: 500000 of 2000000
		// bytes gives 25.
		int progress = (int) (current * 100 / total);
		AppViewHolder holder = adapter.holderMap.get(appEntity.id);
		// Null when no visible row shows this app as downloading.
		if (holder != null)
			holder.download_progressBar.setProgress(progress);
	}

	@Override
	public void onSuccess(ResponseInfo<File> responseInfo) {
		adapter.holderMap.remove(appEntity.id);
		adapter.removeFromList(appEntity.id);
		adapter.notifyDataSetChanged();
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setDataAndType(
				Uri.parse("file://" + target), "application/vnd.android.package-archive");
		adapter.activity.startActivity(i);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		adapter.holderMap.remove(appEntity.id);
		adapter.removeFromList(appEntity.id);
		adapter.notifyDataSetChanged();
	}
}
