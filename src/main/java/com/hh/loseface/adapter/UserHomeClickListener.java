/*
 * Opens the discussion author's home screen when the avatar is tapped. It starts UserHomeActivity
 * with the entry's discussUserId, sent under the extra key of the same name, using the adapter's
 * context.
 */
package com.hh.loseface.adapter;

import android.content.Intent;
import android.view.View;

import com.hh.loseface.activity.UserHomeActivity;

import app.model.DiscussEntity;
import app.util.ActivityUtils;

/**
 * 用户个人主页
 */
class UserHomeClickListener implements View.OnClickListener {

	final DiscussListAdapter adapter;
	private final DiscussEntity discussEntity;

	UserHomeClickListener(DiscussListAdapter adapter, final DiscussEntity discussEntity) {
		this.adapter = adapter;
		this.discussEntity = discussEntity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.mContext, UserHomeActivity.class);
		intent.putExtra("discussUserId", discussEntity.discussUserId);
		ActivityUtils.start(adapter.mContext, intent);
	}

}
