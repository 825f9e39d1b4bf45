/*
 * Click handler for one top-level comment row. A press forwards that comment's id, its author's id
 * and the author's nickname to the adapter's discussListener, which opens a reply to that author.
 */
package com.hh.loseface.adapter;

import android.view.View;

import app.model.DiscussEntity;

/**
 * 评论点击,回复评论
 */
class DiscussListCommentClickListener implements View.OnClickListener {

	final DiscussListAdapter adapter;
	private final DiscussEntity discussEntity;

	DiscussListCommentClickListener(DiscussListAdapter adapter, final DiscussEntity discussEntity) {
		this.adapter = adapter;
		this.discussEntity = discussEntity;
	}

	@Override
	public void onClick(View v) {
		// The reply targets the top-level comment's author, with that comment's id as the thread.
		adapter.discussListener.reply(true, String.valueOf(this.discussEntity.discussId),
				String.valueOf(this.discussEntity.discussUserId), this.discussEntity.nickName);
	}

}
