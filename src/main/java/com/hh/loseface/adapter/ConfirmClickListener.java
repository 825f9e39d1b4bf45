/*
 * Lets the owner of a topic adopt one reply item. The click records the row position on the shared
 * adapter and sends a confirm request through the adapter's handler, so PsMessageHandler can later
 * mark that row.
 */
package com.hh.loseface.adapter;

import android.view.View;

import app.model.TopicItem;
import app.net.callback.ServerApi;

class ConfirmClickListener implements View.OnClickListener {
	
	final PsProductAdapter adapter;
	private final int position;
	private final TopicItem psProductEntity;
	
	
	ConfirmClickListener(PsProductAdapter adapter, int position, TopicItem psProductEntity) {
		this.adapter = adapter;
		this.position = position;
		this.psProductEntity = psProductEntity;
	}

	@Override
	public void onClick(View v) {
		// This must be set before the request. The success branch in PsMessageHandler reads
		// confirmPIndex to find which list entry to flag as adopted.
		adapter.confirmPIndex = position;
		ServerApi.requestConfirmP(adapter.handler, psProductEntity.joinId, psProductEntity.id);
	}

}
