/*
 * Screen whose whole content is a ShareAppView built in code, with no layout resource; its only
 * work is setting that view after BaseActivity's onCreate.
 */
package com.hh.loseface.activity;

import android.os.Bundle;

import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.widget.ShareAppView;

/**
 * 分享应用: the grid of share targets (ShareAppView) that posts the app's share text and link to
 * the chosen platform. Opened from the settings.
 */
public class ShareAppActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new ShareAppView(this));
	}
}
