/*
 * Attached to every discussion image, but acts only for work entries (type 2). For those it opens
 * ImagePreviewActivity with the entry's imageUrl under the key productEntity; text and picture
 * entries ignore the tap.
 */
package com.hh.loseface.adapter;

import android.content.Intent;
import android.view.View;

import com.hh.loseface.activity.ImagePreviewActivity;

import app.model.DiscussEntity;
import app.util.ActivityUtils;

/**
 * 预览图片
 */
class ImagePreviewClickListener implements View.OnClickListener {

	final DiscussListAdapter adapter;
	private final DiscussEntity discussEntity;

	ImagePreviewClickListener(DiscussListAdapter adapter, final DiscussEntity entity) {
		this.adapter = adapter;
		this.discussEntity = entity;
	}

	@Override
	public void onClick(View v) {
		if (this.discussEntity.type == 2) {
			Intent intent = new Intent(adapter.mContext, ImagePreviewActivity.class);
			intent.putExtra("productEntity", this.discussEntity.imageUrl);
			ActivityUtils.start(adapter.mContext, intent);
		}
	}

}
