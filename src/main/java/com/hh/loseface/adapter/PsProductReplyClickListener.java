/*
 * Reply button of one product row. It asks the adapter's discussListener to open a reply aimed at
 * the product itself rather than at any comment.
 */
package com.hh.loseface.adapter;

import android.view.View;

import app.model.TopicItem;

class PsProductReplyClickListener implements View.OnClickListener {
	
	final PsProductAdapter adapter;
	private final TopicItem psProductEntity;

	PsProductReplyClickListener(PsProductAdapter adapter,
			TopicItem psProductEntity) {
		this.adapter = adapter;
		this.psProductEntity = psProductEntity;
	}

	@Override
	public void onClick(View v) {
		// A top-level reply: the product id serves as both target and reply id, with no name to
		// quote.
		adapter.discussListener.reply(true, psProductEntity.productId,
				psProductEntity.productId, null);
	}
}
