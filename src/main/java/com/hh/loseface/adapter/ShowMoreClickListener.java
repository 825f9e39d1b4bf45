/*
 * Opens DiscussDetailActivity when the show-more link is tapped, passing the whole DiscussEntity
 * under "discussEntity"; putExtra can take it only because DiscussEntity is Serializable or
 * Parcelable.
 */
package com.hh.loseface.adapter;

import android.content.Intent;
import android.view.View;

import com.hh.loseface.activity.DiscussDetailActivity;
import app.model.DiscussEntity;
import app.util.ActivityUtils;

class ShowMoreClickListener implements View.OnClickListener {

    ShowMoreClickListener(DiscussAdapter discussAdapter, DiscussEntity discussEntity) {
        this.discussAdapter = discussAdapter;
        this.discussEntity = discussEntity;
    }

    final DiscussAdapter discussAdapter;
    private final DiscussEntity discussEntity;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(discussAdapter.mContext, DiscussDetailActivity.class);
        intent.putExtra("discussEntity", discussEntity);
        ActivityUtils.start(discussAdapter.mContext, intent);
    }

}
