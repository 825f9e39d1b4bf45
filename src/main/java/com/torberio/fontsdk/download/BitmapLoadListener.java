/*
 * Turns the all-downloads-done signal into bitmap building: on completion it starts a background
 * task that merges the loader's text into one bitmap and reports the result to the callback.
 */
package com.torberio.fontsdk.download;

import com.torberio.fontsdk.callback.ColoredFontBitmapCallBack;

import downloadkit.LoadCompleteListener;

class BitmapLoadListener implements LoadCompleteListener {

	final ColoredFontLoader loader;
	final ColoredFontBitmapCallBack callback;
	final int fontSize;

	BitmapLoadListener(ColoredFontLoader loader, ColoredFontBitmapCallBack callback, int fontSize) {
		super();
		this.loader = loader;
		this.callback = callback;
		this.fontSize = fontSize;
	}

	@Override
	public void onComplete() {
		new BitmapLoadTask(this).execute();
	}
}
