/*
 * Opens the product screen with the openTryPs flag set, but only once the item's main image is in
 * the disk cache. If it is not, the image is loaded first and TryPsLoadListener opens the screen.
 */
package com.hh.loseface.adapter;

import android.content.Intent;
import android.view.View;

import com.hh.loseface.activity.PsProductActivity;

import app.model.PricePsEntity;

import java.io.File;

class TryPsClickListener implements View.OnClickListener {

	final PsXplayAdapter adapter;
	private final PricePsEntity psXplayEntity;

	TryPsClickListener(PsXplayAdapter adapter,
			PricePsEntity psXplayEntity) {
		this.adapter = adapter;
		this.psXplayEntity = psXplayEntity;
	}

	@Override
	public void onClick(final View v) {
		File bitmapFile = adapter.imageLoader.getDiskCache().get(
				psXplayEntity.getUrl());
		// The cached branch starts the activity through mContext directly, while the load path
		// uses ActivityUtils.start.
		if (!bitmapFile.exists()) {
			adapter.imageLoader.loadImage(psXplayEntity.getUrl(), new TryPsLoadListener(this,psXplayEntity));
		} else {
			Intent intent = new Intent(adapter.mContext,
					PsProductActivity.class);
			intent.putExtra("openTryPs", true);
			intent.putExtra("joinId", psXplayEntity.getJoinId());
			adapter.mContext.startActivity(intent);
		}
	}

}
