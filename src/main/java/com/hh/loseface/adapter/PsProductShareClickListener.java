/*
 * Share item in a product row's more-menu popup. It closes the popup and looks up the product
 * image in the image loader's disc cache. When the file is there, it records the share, raises the
 * row's share count and opens ShareContentDialog with that file. It reaches the adapter through
 * the MoreClickListener that created it.
 */
package com.hh.loseface.adapter;

import android.view.View;
import android.widget.PopupWindow;

import app.model.ImageMessage;
import app.model.TopicItem;
import app.net.callback.ServerApi;

import com.hh.loseface.AppConstants;
import com.hh.loseface.widget.ShareContentDialog;
import com.nostra13.universalimageloader.cache.disc.DiskCache;

import java.io.File;

class PsProductShareClickListener implements View.OnClickListener {
	
	final MoreClickListener moreListener;
	private final PopupWindow popupWindow;
	private final TopicItem psProductEntity;
	private final int position;

	PsProductShareClickListener(MoreClickListener moreListener, PopupWindow popupWindow, TopicItem psProductEntity, int position) {
		this.moreListener = moreListener;
		this.popupWindow = popupWindow;
		this.psProductEntity = psProductEntity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The popup closes first, whether or not sharing can go on.
		popupWindow.dismiss();
		DiskCache dc = moreListener.adapter.imageLoader.getDiskCache();
		// Sharing works only for an image already in the disc cache. If the file is absent,
		// nothing happens.
		File f = dc.get(psProductEntity.url);
		if (f.exists()) {
			// The global message entity is also set to type 5 for this product, alongside the
			// local message sent with the request.
			AppConstants.imageMsgEntity.type = String.valueOf(5);
			AppConstants.imageMsgEntity.productId = String
					.valueOf(psProductEntity.productId);

			ImageMessage messageEntity = new ImageMessage();
			messageEntity.type = "5";
			messageEntity.productId = psProductEntity.productId;
			// 更新分享数量
			moreListener.adapter.psProductList.get(position).shareCount++;
			moreListener.adapter.notifyDataSetChanged();
			
			// The request is sent with no handler, before the dialog opens, so nothing here waits
			// for or reacts to its result.
			ServerApi.requestShare(messageEntity);
			new ShareContentDialog(moreListener.adapter.mContext).init(
					f, messageEntity, false);
		}
	}
}
