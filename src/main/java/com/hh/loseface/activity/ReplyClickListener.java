/*
 * Tapping a reply row opens the reply box, addressed to that reply's author within the current
 * discussion, through the activity's discussListener. Nothing happens while discussEntity is null.
 */
package com.hh.loseface.activity;

import android.view.View;

import app.model.CommentInfo;

class ReplyClickListener implements View.OnClickListener {
    final ReplyListAdapter adapter;
    private final CommentInfo replyEntity;

    ReplyClickListener(ReplyListAdapter adapter, CommentInfo replyEntity) {
        this.adapter = adapter;
        this.replyEntity = replyEntity;
    }

    @Override
    public void onClick(View v) {
        if (adapter.activity.discussEntity != null) {
            // Ids go through String.valueOf, so a null object id becomes the text "null" rather
            // than failing.
            adapter.activity.discussListener.reply(true, String.valueOf(adapter.activity.discussEntity.discussId), String.valueOf(replyEntity.discussUserId), replyEntity.discussNickName);
        }
    }
}
