/*
 * Opens PsImagePreviewActivity for the item's own thumbnail, with the product total under
 * totlePage and the item's joinId. FirstObjClickListener and AllListClickListener differ only in
 * which joinId they send.
 */
package com.hh.loseface.adapter;

import android.content.Intent;
import android.view.View;

import com.hh.loseface.activity.PsImagePreviewActivity;

import app.model.PricePsEntity;
import app.util.ActivityUtils;

class ThumbnailClickListener implements View.OnClickListener {

	final PsXplayAdapter adapter;
	private final PricePsEntity psXplayEntity;

	ThumbnailClickListener(PsXplayAdapter adapter,
			PricePsEntity psXplayEntity) {
		this.adapter = adapter;
		this.psXplayEntity = psXplayEntity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.mContext,
				PsImagePreviewActivity.class);
		intent.putExtra("totlePage", psXplayEntity.getTotalProduct());
		intent.putExtra("joinId", psXplayEntity.getJoinId());
		ActivityUtils.start(adapter.mContext, intent);
	}

}
