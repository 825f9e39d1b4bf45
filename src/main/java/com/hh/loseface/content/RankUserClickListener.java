/*
 * Handles a tap on the current user's own avatar in the rank header. It opens UserHomeActivity for
 * the entity captured when the header was filled, passing its userId as discussUserId and starting
 * from the RankListView's context.
 */
package com.hh.loseface.content;

import android.content.Intent;
import android.view.View;

import app.model.RankUserEntity;
import app.util.ActivityUtils;

import com.hh.loseface.activity.UserHomeActivity;

class RankUserClickListener implements View.OnClickListener {

    final RankListView rankListView;

    private final RankUserEntity userRankInfoEntity;

    RankUserClickListener(RankListView rankListView, RankUserEntity userRankInfoEntity) {
        this.rankListView = rankListView;

        this.userRankInfoEntity = userRankInfoEntity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(rankListView.mContext, UserHomeActivity.class);
        intent.putExtra("discussUserId", userRankInfoEntity.userId);
        ActivityUtils.start(rankListView.mContext, intent);
    }

}
