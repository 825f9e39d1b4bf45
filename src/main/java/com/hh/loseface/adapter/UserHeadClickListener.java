/*
 * Opens the profile screen of a reply item's author when the avatar is tapped. The author's user
 * id travels as an intent extra, and the start goes through the adapter's context.
 */
package com.hh.loseface.adapter;

import android.content.Intent;
import android.view.View;

import app.model.TopicItem;
import app.util.ActivityUtils;

import com.hh.loseface.activity.UserHomeActivity;

class UserHeadClickListener implements View.OnClickListener {

	final PsProductAdapter adapter;
	private final TopicItem psProductEntity;

	UserHeadClickListener(PsProductAdapter adapter, TopicItem psProductEntity) {
		this.adapter = adapter;
		this.psProductEntity = psProductEntity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.mContext, UserHomeActivity.class);
		// The id is sent under the key "discussUserId", the name the profile screen reads it by.
		intent.putExtra("discussUserId", psProductEntity.psUserId);
		ActivityUtils.start(adapter.mContext, intent);
	}

}
