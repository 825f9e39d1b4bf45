/*
 * Completes the deferred path of TryPsClickListener. After the image loads, it saves the bitmap to
 * the disk-cache file for the URL and opens PsProductActivity with openTryPs and the joinId. Load
 * failures and cancellations are ignored, so in those cases the screen does not open.
 */
package com.hh.loseface.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.hh.loseface.activity.PsProductActivity;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import app.model.PricePsEntity;
import app.util.ActivityUtils;
import app.util.PhotoUtils;
import app.util.ToastUtils;

class TryPsLoadListener implements ImageLoadingListener {

	final TryPsClickListener listener;
	private final PricePsEntity psXplayEntity;

	TryPsLoadListener(TryPsClickListener listener,
			PricePsEntity psXplayEntity) {
		this.listener = listener;
		this.psXplayEntity = psXplayEntity;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		// Shows a "preparing to load" toast when the fetch begins.
		ToastUtils.showShort("准备加载");
	}

	@Override
	public void onLoadingFailed(String imageUri, View view,
			FailReason failReason) {

	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// Saves to the path TryPsClickListener checks, so the next tap on this item opens the
		// screen without a load. The returned path is not used here.
		PhotoUtils.saveBitmap2File(loadedImage,
				listener.adapter.imageLoader.getDiskCache().get(psXplayEntity.getUrl()).getAbsolutePath());
		Intent intent = new Intent(listener.adapter.mContext,
				PsProductActivity.class);
		intent.putExtra("openTryPs", true);
		intent.putExtra("joinId", psXplayEntity.getJoinId());
		ActivityUtils.start(listener.adapter.mContext, intent);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}

}
