/*
 * Handles a tap on a row's download button by reporting the click for that app id. The download
 * itself only starts once the server reply reaches AppRefreshHandler.
 */
package com.hh.loseface.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import app.model.AppInfoEntity;
import app.net.callback.ServerApi;

class AppDownloadClickListener implements View.OnClickListener {
	private final AppInfoEntity appEntity;
	final AppStoreAdapter adapter;

	AppDownloadClickListener(AppStoreAdapter appStoreAdapter, AppInfoEntity appEntity) {
		adapter = appStoreAdapter;
		this.appEntity = appEntity;
	}

	@SuppressLint("HandlerLeak")
	@Override
	public void onClick(View v) {
		ServerApi.requestAppClick(new AppRefreshHandler(this, v), appEntity.id);
	}
}
