/*
 * Click handler for the image of an item's first object. It opens PsImagePreviewActivity with the
 * item's product total and the first object's joinId, not the item's own joinId.
 */
package com.hh.loseface.adapter;

import android.content.Intent;
import android.view.View;

import com.hh.loseface.activity.PsImagePreviewActivity;

import app.model.PricePsEntity;
import app.util.ActivityUtils;

class FirstObjClickListener implements View.OnClickListener {

	final PsXplayAdapter adapter;
	private final PricePsEntity psXplayEntity;

	FirstObjClickListener(PsXplayAdapter adapter,
			PricePsEntity psXplayEntity) {
		this.adapter = adapter;
		this.psXplayEntity = psXplayEntity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.mContext,
				PsImagePreviewActivity.class);
		intent.putExtra("totlePage", psXplayEntity.getTotalProduct());
		// getView attaches this listener only after checking getFristObj() for null.
		intent.putExtra("joinId", psXplayEntity.getFristObj().joinId);
		ActivityUtils.start(adapter.mContext, intent);
	}

}
