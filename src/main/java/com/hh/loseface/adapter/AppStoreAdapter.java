/*
 * Lists store apps, each with an icon, name, description and either a download button or a
 * progress bar. A tap goes through AppDownloadClickListener and AppRefreshHandler into
 * refreshItem. refreshItem marks the app id as downloading, redraws so the row swaps to its
 * progress bar, and queues the download with an AppDownloadCallback. That callback reads holderMap
 * to update progress. When the download ends it calls removeFromList and redraws, which returns
 * the row to its button.
 */
package com.hh.loseface.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Message;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lidroid.xutils.download.DownloadService;
import com.lidroid.xutils.download.DownloadManager;
import com.lidroid.xutils.exception.DbException;
import com.rongc.dmx.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.lidroid.xutils.util.LogUtils;
import app.model.AppInfoEntity;
import app.util.StorageUtils;
import com.hh.loseface.base.BaseImageAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppStoreAdapter extends BaseImageAdapter {

	/**
	 * Maps an app id to the holder currently showing that app's progress bar, or to null when its
	 * row shows the button. It is filled in getView and cleared by AppDownloadCallback.
	 */
	SparseArray<AppViewHolder> holderMap = new SparseArray<AppViewHolder>();
	private List<AppInfoEntity> appDataList;
	private DownloadManager downloadManager;
	Activity activity;
	/** 保存所有正在下载的app */
	private List<Integer> isDownloading = new ArrayList<Integer>();
	private DisplayImageOptions options;

	public AppStoreAdapter(Activity context, List<AppInfoEntity> appList) {
		super(context);
		this.activity = context;
		this.appDataList = appList;
		// Shows placeholder images while loading and on empty or failed URIs, caches in memory and
		// on disc, and decodes as RGB_565, which uses half the bitmap memory of ARGB_8888.
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.normal_image_loading)
		.showImageForEmptyUri(R.drawable.normal_image_error)
		.showImageOnFail(R.drawable.normal_image_error).cacheInMemory(true)
		.cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		downloadManager = DownloadService.getDownloadManager(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final AppInfoEntity appEntity = appDataList.get(position);
		AppViewHolder holder;
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(
					R.layout.item_app_store, null);
			holder = new AppViewHolder();
			holder.iv_package_icon = (ImageView) convertView
					.findViewById(R.id.iv_package_icon);
			holder.tv_package_name = (TextView) convertView
					.findViewById(R.id.tv_package_name);
			holder.tv_package_desc = (TextView) convertView
					.findViewById(R.id.tv_package_desc);
			holder.tv_download = (TextView) convertView
					.findViewById(R.id.tv_download);
			holder.download_progressBar = (ProgressBar) convertView
					.findViewById(R.id.download_progressBar);
			convertView.setTag(holder);
			holder.tv_download.setTag(holder);
		} else {
			holder = (AppViewHolder) convertView.getTag();
		}
		imageLoader.displayImage(appEntity.logo, holder.iv_package_icon,
				options);
		holder.tv_package_name.setText(appEntity.name);
		holder.tv_package_desc.setText(appEntity.title);
		// The downloading list decides which control shows, not the recycled view's last state, so
		// a reused row always matches its current app.
		if (containList(appEntity.id)) {
			holderMap.put(appEntity.id, holder);
			holder.download_progressBar.setVisibility(View.VISIBLE);
			holder.tv_download.setVisibility(View.GONE);
		} else {
			holderMap.put(appEntity.id, null);
			holder.download_progressBar.setVisibility(View.GONE);
			holder.tv_download.setVisibility(View.VISIBLE);
		}
		// A new listener on every bind ties the button to this position's app and replaces the one
		// left from the row's previous use.
		AppDownloadClickListener appDownloadClickListener = new AppDownloadClickListener(this, appEntity);
		holder.tv_download.setOnClickListener(appDownloadClickListener);
		return convertView;
	}
	
	public void refreshItem(View v, Message msg) {
		AppInfoEntity appEntity = (AppInfoEntity) msg.obj;
		isDownloading.add(appEntity.id);
		notifyDataSetChanged();
		// The file keeps the URL's last path segment with its leading slash: a URL ending in
		// files/game.apk gives DIR_DOWNLOAD + "/game.apk".
		final String target = StorageUtils.DIR_DOWNLOAD
				+ appEntity.url.substring(appEntity.url.lastIndexOf("/"));
		File f = new File(target);
		// Any earlier file at that path is deleted, so the download starts from empty.
		if (f.exists()) {
			f.delete();
		}
		try {
			AppDownloadCallback appDownloadCallback = new AppDownloadCallback(this, appEntity, target);
			// 开始下载一个app
			downloadManager.addNewDownload(appEntity.url, appEntity.id, target, appDownloadCallback);
			notifyDataSetChanged();
		} catch (DbException e) {
			LogUtils.e(e.getMessage(), e);
		}
	}

	@Override
	public int getCount() {
		return appDataList.size();
	}

	@Override
	public Object getItem(int position) {
		return appDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private boolean containList(int i) {
		boolean isHasId = false;
		for (int j = 0; j < isDownloading.size(); j++) {
			// The Integer unboxes here, so values are compared, not references.
			if (isDownloading.get(j) == i) {
				isHasId = true;
				break;
			}
		}
		return isHasId;
	}
	
	final void removeFromList(int id) {
		for (int j = 0; j < isDownloading.size(); j++) {
			if (isDownloading.get(j) == id) {
				// remove(int) removes by the index j, not by the value id, and only the first
				// match is removed.
				isDownloading.remove(j);
				break;
			}
		}
	}

}
