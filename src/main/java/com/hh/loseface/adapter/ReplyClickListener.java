/*
 * Starts a reply to a nested reply. The thread is still the parent comment's discussId, but the
 * target user id and nickname come from the nested reply's sender, whereas
 * DiscussReplyClickListener targets the comment's author.
 */
package com.hh.loseface.adapter;

import android.view.View;

import app.model.CommentInfo;
import app.model.DiscussEntity;

class ReplyClickListener implements View.OnClickListener {

    ReplyClickListener(DiscussAdapter discussAdapter, DiscussEntity discussEntity, CommentInfo replyEntity) {
        this.discussAdapter = discussAdapter;
        this.discussEntity = discussEntity;
        this.replyEntity = replyEntity;
    }

    final DiscussAdapter discussAdapter;
    private final DiscussEntity discussEntity;
    private final CommentInfo replyEntity;

    @Override
    public void onClick(View v) {
        discussAdapter.discussListener.reply(true, String.valueOf(discussEntity.discussId), String.valueOf(replyEntity.discussUserId), replyEntity.discussNickName);
    }

}
