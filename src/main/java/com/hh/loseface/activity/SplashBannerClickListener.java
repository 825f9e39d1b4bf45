/*
 * Handles a tap on the splash banner by calling next() and then opening UserHomeActivity. The
 * banner's click id is converted to a string and passed as the "discussUserId" extra.
 */
package com.hh.loseface.activity;

import android.content.Intent;
import android.view.View;

import app.util.ActivityUtils;

class SplashBannerClickListener implements View.OnClickListener {
	final SplashActivity activity; 
	SplashBannerClickListener(SplashActivity splashActivity) {
		this.activity=splashActivity;
	}

	public void onClick(View v) {
		activity.next();
		Intent intent = new Intent(activity, UserHomeActivity.class);
		// String.valueOf is used, so the receiver gets text whatever type getClickId returns.
		intent.putExtra("discussUserId", String.valueOf(activity.bannerListFirst.getClickId()));
		ActivityUtils.start(activity, intent);
	}
}
