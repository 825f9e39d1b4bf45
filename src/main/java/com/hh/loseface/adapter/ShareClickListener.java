/*
 * Shares an item's main image. If the image loader's disk cache already has a file for the URL, it
 * reports the share, opens the share dialog on that file and raises the share count. Otherwise it
 * starts a load, and ShareLoadListener does the same work once the image arrives.
 */
package com.hh.loseface.adapter;

import android.view.View;
import android.widget.TextView;

import com.hh.loseface.AppConstants;
import com.hh.loseface.widget.ShareContentDialog;
import com.rongc.dmx.R;

import app.net.callback.ServerApi;
import app.model.ImageMessage;
import app.model.PricePsEntity;

import java.io.File;

class ShareClickListener implements View.OnClickListener {

	final PsXplayAdapter adapter;
	private final PricePsEntity psXplayEntity;

	ShareClickListener(PsXplayAdapter adapter,
			PricePsEntity psXplayEntity) {
		this.adapter = adapter;
		this.psXplayEntity = psXplayEntity;
	}

	@Override
	public void onClick(final View v) {
		File bitmapFile = adapter.imageLoader.getDiskCache().get(
				psXplayEntity.getUrl());
		// exists() decides between sharing now and loading first.
		if (!bitmapFile.exists()) {
			adapter.imageLoader.loadImage(psXplayEntity.getUrl(), new ShareLoadListener(this,psXplayEntity,v));
		} else {
			// Type 5 is written both to the shared AppConstants.imageMsgEntity and to the message
			// sent to the server.
			AppConstants.imageMsgEntity.type = String
					.valueOf(5);
			AppConstants.imageMsgEntity.productId = String
					.valueOf(psXplayEntity.getProductId());
			ImageMessage imageMsg = new ImageMessage();
			imageMsg.type = String.valueOf(5);
			imageMsg.productId = psXplayEntity.getProductId();
			ServerApi.requestShare(imageMsg);//上传分享结果
			new ShareContentDialog(adapter.mContext).init(
					bitmapFile,imageMsg,false);
			// The count changes in the entity and in the tv_share found under the clicked view,
			// without redrawing the list.
			psXplayEntity.totalShare++;
			((TextView)v.findViewById(R.id.tv_share)).setText(String.valueOf(psXplayEntity.totalShare));
		}
	}

}
