/*
 * Starts a reply to a top-level comment by calling the adapter's DiscussListener with the comment
 * id, its author's id and its author's nickname, with both ids turned into strings.
 */
package com.hh.loseface.adapter;

import android.view.View;

import app.model.DiscussEntity;

class DiscussReplyClickListener implements View.OnClickListener {

    DiscussReplyClickListener(DiscussAdapter discussAdapter, DiscussEntity discussEntity) {
        this.discussAdapter = discussAdapter;
        this.discussEntity = discussEntity;
    }

    final DiscussAdapter discussAdapter;
    private final DiscussEntity discussEntity;

    @Override
    public void onClick(View v) {
        discussAdapter.discussListener.reply(true, String.valueOf(discussEntity.discussId), String.valueOf(discussEntity.discussUserId), discussEntity.nickName);
    }

}
