/*
 * Finishes a share for ShareClickListener when the image had to be fetched first. On success it
 * writes the bitmap to the disk-cache path for the URL, then takes the same share steps as the
 * cached branch of ShareClickListener. A "preparing to load" toast appears when loading starts.
 * Failure and cancellation do nothing, so no dialog opens and the count stays the same.
 */
package com.hh.loseface.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.hh.loseface.AppConstants;
import com.hh.loseface.widget.ShareContentDialog;
import com.rongc.dmx.R;

import app.net.callback.ServerApi;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import app.model.ImageMessage;
import app.model.PricePsEntity;
import app.util.PhotoUtils;
import app.util.ToastUtils;

import java.io.File;

class ShareLoadListener implements ImageLoadingListener {

	final ShareClickListener listener;
	private final PricePsEntity psXplayEntity;
	/**
	 * The clicked view, kept so the share count can be updated after the asynchronous load.
	 */
	private final View itemView;

	ShareLoadListener(ShareClickListener listener,
			PricePsEntity psXplayEntity,View v) {
		this.listener = listener;
		this.psXplayEntity = psXplayEntity;
		this.itemView = v;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		ToastUtils.showShort("准备加载");
	}

	@Override
	public void onLoadingFailed(String imageUri, View view,
			FailReason failReason) {

	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// The bitmap is saved to the same path ShareClickListener checks, so a later tap on this
		// item can take the cached branch. The returned path is then used for the dialog.
		String path = PhotoUtils.saveBitmap2File(loadedImage,
				listener.adapter.imageLoader.getDiskCache().get(psXplayEntity.getUrl()).getAbsolutePath());
		AppConstants.imageMsgEntity.type = String
				.valueOf(5);
		AppConstants.imageMsgEntity.productId = String
				.valueOf(psXplayEntity.getProductId());
		ImageMessage imageMsg = new ImageMessage();
		imageMsg.type = String.valueOf(5);
		imageMsg.productId = psXplayEntity.getProductId();
		ServerApi.requestShare(imageMsg);
		ShareContentDialog dialog = new ShareContentDialog(listener.adapter.mContext);
		dialog.init(
				new File(path),imageMsg,false);
		// Updates the count the same way as the cached branch: the entity first, then the tv_share
		// view under the clicked view.
		psXplayEntity.totalShare++;
		((TextView)itemView.findViewById(R.id.tv_share)).setText(String.valueOf(psXplayEntity.totalShare));
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}

}
