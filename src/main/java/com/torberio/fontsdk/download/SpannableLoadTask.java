/*
 * Builds the spannable off the main thread and delivers it through the callback on the main
 * thread.
 */
package com.torberio.fontsdk.download;

import android.os.AsyncTask;
import android.text.SpannableStringBuilder;

class SpannableLoadTask extends AsyncTask<Void, Void, SpannableStringBuilder> {

	final SpannableLoadListener outer;

	SpannableLoadTask(SpannableLoadListener outer) {
		super();
		this.outer = outer;
	}

	protected SpannableStringBuilder buildSpannable(Void... params) {

		// Uses the loader's pixel fontSize set by init.
		return outer.loader.buildSpannable(outer.loader.text, outer.loader.fontIdNo, outer.loader.fontSize);
	}

	protected void deliverResult(SpannableStringBuilder result) {

		if (result == null) {
			// A null result means an image could not be loaded; the message is the loader's last
			// stored error, or "unknow error" if no download failed.
			outer.callback.onFailure(outer.loader.errorMessage);
		} else {
			outer.callback.onSuccess(result);
		}

	}

	@Override
	protected SpannableStringBuilder doInBackground(Void... params) {

		return buildSpannable(params);
	}

	@Override
	protected void onPostExecute(SpannableStringBuilder result) {

		deliverResult(result);
	}

}
