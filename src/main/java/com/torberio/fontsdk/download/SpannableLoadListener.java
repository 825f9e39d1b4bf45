/*
 * On the all-downloads-done signal, starts a background task that builds the spannable text from
 * cached images and passes it to the callback.
 */
package com.torberio.fontsdk.download;

import com.torberio.fontsdk.callback.ColoredFontSpannableStringBuilderCallBack;

import downloadkit.LoadCompleteListener;

class SpannableLoadListener implements LoadCompleteListener {

	final ColoredFontLoader loader;
	final ColoredFontSpannableStringBuilderCallBack callback;

	SpannableLoadListener(ColoredFontLoader loader, ColoredFontSpannableStringBuilderCallBack callback) {
		super();
		this.loader = loader;
		this.callback = callback;
	}

	@Override
	public void onComplete() {
		new SpannableLoadTask(this).execute();
	}
}
