/*
 * Saves the full image of a reply item to the public save folder from the "more" popup. It takes
 * the file already stored in the image loader's disk cache and copies it under a generated name.
 * It then asks the media scanner to index the copy, tells the user, bumps the local counter,
 * reports the download to the server and refreshes the list.
 */
package com.hh.loseface.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import app.model.TopicItem;
import app.net.callback.ServerApi;
import app.util.FileNames;
import app.util.StorageUtils;
import app.util.ToastUtils;
import app.util.ZipUtils;

import com.nostra13.universalimageloader.cache.disc.DiskCache;

import java.io.File;

class DownloadClickListener implements View.OnClickListener {
	
	final MoreClickListener moreListener;
	private final PopupWindow popupWindow;
	private final TopicItem psProductEntity;

	DownloadClickListener(MoreClickListener moreListener, PopupWindow popupWindow,
			TopicItem psProductEntity) {
		this.moreListener = moreListener;
		this.popupWindow = popupWindow;
		this.psProductEntity = psProductEntity;
	}

	@Override
	public void onClick(View v) {
		// The popup closes on every click, even when no cached file exists and nothing is saved.
		popupWindow.dismiss();
		DiskCache dc = moreListener.adapter.imageLoader.getDiskCache();
		File f = dc.get(psProductEntity.url);
		// The work only happens when the image loader has already written this URL to disk.
		// Otherwise the click just closes the popup.
		if (f.exists()) {
			String downloadFileName = FileNames.getFileName();
			File sf = new File(StorageUtils.SAVE_DIR, downloadFileName);
			ZipUtils.copyFile(f.getAbsolutePath(), sf.getAbsolutePath());
			moreListener.adapter.mContext.sendBroadcast(new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
							.parse("file://" + sf)));
			ToastUtils.showShort("已经成功保存在/X秀/" + downloadFileName);

			// This changes only the in-memory entity; notifyDataSetChanged below redraws the row
			// with the new count.
			psProductEntity.discussCount +=1;
			
			ServerApi.requestDownProduct(
					moreListener.adapter.handler, psProductEntity.productId);
			moreListener.adapter.notifyDataSetChanged();
		}
	}
}
