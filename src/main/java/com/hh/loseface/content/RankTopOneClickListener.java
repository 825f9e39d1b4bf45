/*
 * Handles a tap on the first-place avatar in the rank header. It keeps the whole user list and, on
 * click, opens UserHomeActivity with the userId of entry 0 as discussUserId; the untyped list is
 * cast there, so it must hold RankUserEntity items.
 */
package com.hh.loseface.content;

import android.content.Intent;
import android.view.View;

import app.model.RankUserEntity;
import app.util.ActivityUtils;

import com.hh.loseface.activity.UserHomeActivity;

import java.util.List;

class RankTopOneClickListener implements View.OnClickListener {

    final RankListView rankListView;

    private final List userList;

    RankTopOneClickListener(RankListView rankListView, List userList) {
        this.rankListView = rankListView;

        this.userList = userList;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(rankListView.mContext, UserHomeActivity.class);
        intent.putExtra("discussUserId", ((RankUserEntity) userList.get(0)).userId);
        ActivityUtils.start(rankListView.mContext, intent);
    }

}
