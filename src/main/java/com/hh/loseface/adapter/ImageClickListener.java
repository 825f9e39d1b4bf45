/*
 * Opens the full-size preview of a reply item's image when its picture is tapped, handing the
 * item's url to the adapter's showBigImage.
 */
package com.hh.loseface.adapter;

import android.view.View;

import app.model.TopicItem;

class ImageClickListener implements View.OnClickListener {
	
	final PsProductAdapter adapter;
	private final TopicItem psProductEntity;

	ImageClickListener(PsProductAdapter adapter, TopicItem psProductEntity) {
		this.adapter = adapter;
		this.psProductEntity = psProductEntity;
	}

	@Override
	public void onClick(View v) {
		// showBigImage gets the URL string, not the entity itself.
		adapter.showBigImage(psProductEntity.url);
	}

}
