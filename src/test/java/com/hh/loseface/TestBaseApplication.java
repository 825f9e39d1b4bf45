package com.hh.loseface;

import org.robolectric.shadows.ShadowEnvironment;

import android.os.Environment;

/** The app as Robolectric starts it for the runs and tests: on a phone whose shared storage is mounted. */
public class TestBaseApplication extends BaseApplication {

	@Override
	public void onCreate() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		super.onCreate();
	}
}
