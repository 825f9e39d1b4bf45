/*
 * Click handler bound to one nested reply row. It holds both the parent DiscussEntity and the
 * reply's CommentInfo, so that one call to the adapter's discussListener can take the thread id
 * from the parent and the addressee from the reply.
 */
package com.hh.loseface.adapter;

import android.view.View;

import app.model.CommentInfo;
import app.model.DiscussEntity;

/**
 * 点击某条回复，回复该回复的作者
 */
class DiscussListReplyClickListener implements View.OnClickListener {

	final DiscussListAdapter adapter;
	private final DiscussEntity discussEntity;
	private final CommentInfo replyEntity;

	DiscussListReplyClickListener(DiscussListAdapter adapter, final DiscussEntity discussEntity, final CommentInfo replyEntity) {
		this.adapter = adapter;
		this.discussEntity = discussEntity;
		this.replyEntity = replyEntity;
	}

	@Override
	public void onClick(View v) {
		// Keeps the parent comment's id as the thread but addresses the reply's author rather than
		// the parent's author.
		adapter.discussListener.reply(true, String.valueOf(this.discussEntity.discussId),
				String.valueOf(this.replyEntity.discussUserId), this.replyEntity.discussNickName);
	}

}
