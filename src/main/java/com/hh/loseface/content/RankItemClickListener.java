/*
 * Handles a tap on one row of the rank list below the top three. It opens UserHomeActivity for the
 * captured user, passing userId as discussUserId and using the context of the RankListView that
 * owns the adapter.
 */
package com.hh.loseface.content;

import android.content.Intent;
import android.view.View;

import app.model.RankUserEntity;
import app.util.ActivityUtils;

import com.hh.loseface.activity.UserHomeActivity;

class RankItemClickListener implements View.OnClickListener {

    final RankListView.RankListAdapter rankListAdapter;

    private final RankUserEntity userRankInfoEntity;

    RankItemClickListener(RankListView.RankListAdapter rankListAdapter, RankUserEntity userRankInfoEntity) {
        this.rankListAdapter = rankListAdapter;

        this.userRankInfoEntity = userRankInfoEntity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(rankListAdapter.rankListView.mContext, UserHomeActivity.class);
        intent.putExtra("discussUserId", userRankInfoEntity.userId);
        ActivityUtils.start(rankListAdapter.rankListView.mContext, intent);
    }

}
