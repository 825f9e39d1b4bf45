package com.hh.loseface.adapter;

import android.content.Intent;
import android.view.View;

import com.hh.loseface.activity.UserHomeActivity;

import app.model.UserBrief;
import app.util.ActivityUtils;

/**
 * Handles a click on a user row by opening that user's home screen. The user's id is passed under
 * the "discussUserId" extra. The activity is started through the adapter's context.
 */
class UserItemClickListener implements View.OnClickListener {
	final UserListAdapter adapter;
	private final UserBrief userInfo;

	UserItemClickListener(UserListAdapter userListAdapter, UserBrief userInfo) {
		this.adapter = userListAdapter;
		this.userInfo = userInfo;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.mContext, UserHomeActivity.class);
		// The receiving screen reads the id under this exact key.
		intent.putExtra("discussUserId", userInfo.userId);
		ActivityUtils.start(adapter.mContext, intent);
	}
}
