/*
 * Handles splash-screen server replies. Only a banner success is acted on: its string payload is
 * stored in AppSettings. Any other message is ignored.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

import app.util.AppSettings;
import app.net.callback.HandlerCodes;

class SplashHandler extends Handler {
	final SplashActivity activity;

	SplashHandler(SplashActivity splashActivity) {
		this.activity=splashActivity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case HandlerCodes.HANDLER_BANNERINDEX_SUCCESS: {// splash banner loaded
			// msg.obj must be a String here, or the cast throws.
			AppSettings.setSplashBanner((String) msg.obj);
		}
			break;
		}
	}
}
