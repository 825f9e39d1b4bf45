/*
 * Opens DiscussDetailActivity for one discussion, passing the whole entity under the extra key
 * discussEntity. The adapter attaches it to the show-more link only when an entry has more replies
 * than it draws inline.
 */
package com.hh.loseface.adapter;

import android.content.Intent;
import android.view.View;

import com.hh.loseface.activity.DiscussDetailActivity;

import app.model.DiscussEntity;
import app.util.ActivityUtils;

/**
 * 点击查看全部
 */
class DiscussDetailClickListener implements View.OnClickListener {

	final DiscussListAdapter adapter;
	private final DiscussEntity discussEntity;

	DiscussDetailClickListener(DiscussListAdapter adapter, final DiscussEntity discussEntity) {
		this.adapter = adapter;
		this.discussEntity = discussEntity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.mContext, DiscussDetailActivity.class);
		intent.putExtra("discussEntity", discussEntity);
		ActivityUtils.start(adapter.mContext, intent);
	}
	
}
