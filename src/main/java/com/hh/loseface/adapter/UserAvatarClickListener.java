/*
 * Opens the poster's home page when the avatar is tapped, passing the entity's user id as a string
 * to PsXplayAdapter.pageSwitchToUser.
 */
package com.hh.loseface.adapter;

import android.view.View;

import app.model.PricePsEntity;

class UserAvatarClickListener implements View.OnClickListener {

	final PsXplayAdapter adapter;
	private final PricePsEntity entitiy;

	UserAvatarClickListener(PsXplayAdapter adapter,PricePsEntity entitiy) {
		this.adapter = adapter;
		this.entitiy = entitiy;
	}

	@Override
	public void onClick(View v) {
		adapter.pageSwitchToUser(entitiy.getUserId()+"");
	}
}
