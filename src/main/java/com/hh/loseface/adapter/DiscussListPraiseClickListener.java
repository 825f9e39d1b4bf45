/*
 * Click handler for a comment's praise button. It stores the pressed row's index in the adapter's
 * shared zPosition field, then sends the praise request for that comment, whose reply arrives on
 * the adapter's handler.
 */
package com.hh.loseface.adapter;

import android.view.View;

import app.model.DiscussEntity;
import app.net.callback.ServerApi;

/**
 * 点赞点击事件
 */
class DiscussListPraiseClickListener implements View.OnClickListener {

	final DiscussListAdapter adapter;
	private final DiscussEntity discussEntity;

	DiscussListPraiseClickListener(DiscussListAdapter adapter, final DiscussEntity discussEntity) {
		this.adapter = adapter;
		this.discussEntity = discussEntity;
	}

	@Override
	public void onClick(View v) {
		// The tag holds the row position stored in getView. It is saved before the request so the
		// handler knows which row to update.
		adapter.zPosition = (Integer) v.getTag();
		ServerApi.requestDiscussZ(adapter.handler, this.discussEntity.discussId);
	}

}
