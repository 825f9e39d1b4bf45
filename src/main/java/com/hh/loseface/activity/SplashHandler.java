package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

import app.util.AppSettings;

class SplashHandler extends Handler {
	final SplashActivity activity;

	SplashHandler(SplashActivity splashActivity) {
		this.activity=splashActivity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// Stores the banner string in settings. Other message codes are ignored.
		case 1183: {// splash banner loaded
			AppSettings.setSplashBanner((String) msg.obj);
		}
			break;
		}
	}
}
