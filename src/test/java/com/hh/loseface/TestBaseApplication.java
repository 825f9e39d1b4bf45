/*
 * Sets up the emulated device before the app starts: shared storage reports mounted, and a media
 * provider answers the media store authority. Both are done before super.onCreate, so the app's
 * own start already sees them.
 */
package com.hh.loseface;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import android.os.Environment;
import android.provider.MediaStore;

import com.android.providers.media.MediaProvider;

/** The app as Robolectric starts it for the runs and tests: on a phone whose shared storage is mounted and that has a media store. */
public class TestBaseApplication extends BaseApplication {

	@Override
	public void onCreate() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
		super.onCreate();
	}
}
