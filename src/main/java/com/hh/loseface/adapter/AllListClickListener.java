/*
 * Click handler for the image taken from the first entry of an item's all-list. It opens
 * PsImagePreviewActivity with the item's product total and that entry's joinId.
 */
package com.hh.loseface.adapter;

import android.content.Intent;
import android.view.View;

import com.hh.loseface.activity.PsImagePreviewActivity;

import app.model.PricePsEntity;
import app.model.TopicItem;
import app.util.ActivityUtils;

class AllListClickListener implements View.OnClickListener {

	final PsXplayAdapter adapter;
	private final PricePsEntity psXplayEntity;

	AllListClickListener(PsXplayAdapter adapter,
			PricePsEntity psXplayEntity) {
		this.adapter = adapter;
		this.psXplayEntity = psXplayEntity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.mContext,
				PsImagePreviewActivity.class);
		intent.putExtra("totlePage", psXplayEntity.getTotalProduct());
		// Only index 0 is read. PsXplayAdapter attaches this listener only when getAllList() is
		// non-null and has at least one entry, so this get stays in range on that path.
		intent.putExtra("joinId", psXplayEntity.getAllList().get(0).joinId);
		ActivityUtils.start(adapter.mContext, intent);
	}

}
