/*
 * Sends a praise request for one comment after recording its row, so DiscussHandler knows which
 * count to raise when the reply arrives.
 */
package com.hh.loseface.adapter;

import android.view.View;

import app.model.DiscussEntity;
import app.net.callback.ServerApi;

class DiscussPraiseClickListener implements View.OnClickListener {

    DiscussPraiseClickListener(DiscussAdapter discussAdapter, DiscussEntity discussEntity) {
        this.discussAdapter = discussAdapter;
        this.discussEntity = discussEntity;
    }

    final DiscussAdapter discussAdapter;
    private final DiscussEntity discussEntity;

    @Override
    public void onClick(View v) {
        // The tag is the Integer stored in getView and is unboxed here; it is written before the
        // request so the handler reads the right row.
        discussAdapter.zPosition = (int) v.getTag();
        ServerApi.requestDiscussZ(discussAdapter.handler, discussEntity.discussId);
    }

}
