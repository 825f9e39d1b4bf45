/*
 * Opens UserHomeActivity for a comment's author when the avatar is tapped, passing the author id
 * under "discussUserId" and starting it through ActivityUtils with the adapter's context.
 */
package com.hh.loseface.adapter;

import android.content.Intent;
import android.view.View;

import com.hh.loseface.activity.UserHomeActivity;
import app.model.DiscussEntity;
import app.util.ActivityUtils;

class DiscussUserClickListener implements View.OnClickListener {

    DiscussUserClickListener(DiscussAdapter discussAdapter, DiscussEntity discussEntity) {
        this.discussAdapter = discussAdapter;
        this.discussEntity = discussEntity;
    }

    final DiscussAdapter discussAdapter;
    private final DiscussEntity discussEntity;

    @Override
    public void onClick(View v) {
        //跳到个人主页
        Intent intent = new Intent(discussAdapter.mContext, UserHomeActivity.class);
        intent.putExtra("discussUserId", discussEntity.discussUserId);
        ActivityUtils.start(discussAdapter.mContext, intent);
    }

}
