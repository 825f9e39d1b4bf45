/*
 * Opens the user home screen when a row is tapped: builds an intent for UserHomeActivity on the
 * adapter's context, puts this row's user id under the discussUserId extra, and starts it through
 * ActivityUtils.
 */
package com.hh.loseface.adapter;

import android.content.Intent;
import android.view.View;

import app.model.UserBrief;
import app.util.ActivityUtils;

import com.hh.loseface.activity.UserHomeActivity;

class UserClickListener implements View.OnClickListener {
    private final UserFansAdapter adapter;
    private final UserBrief userInfoEntity;

    UserClickListener(final UserFansAdapter adapter, final UserBrief userInfoEntity) {
        this.adapter = adapter;
        this.userInfoEntity = userInfoEntity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.mContext,
                UserHomeActivity.class);
        intent.putExtra("discussUserId", userInfoEntity.userId);
        ActivityUtils.start(adapter.mContext, intent);
    }
}
