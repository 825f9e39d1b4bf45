/*
 * Builds the text bitmap off the main thread and hands it to the callback on the main thread.
 */
package com.torberio.fontsdk.download;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class BitmapLoadTask extends AsyncTask<Void, Void, Bitmap> {

	final BitmapLoadListener outer;

	BitmapLoadTask(BitmapLoadListener outer) {
		super();
		this.outer = outer;
	}

	protected Bitmap buildBitmap(Void... params) {

		// The listener's size, passed unconverted from loadBitmap, becomes pixelfontSize.
		return outer.loader.createBitmap(outer.loader.text, outer.loader.fontIdNo, outer.fontSize);
	}

	protected void deliverResult(Bitmap result) {

		if (result == null) {
			// The reported text is the loader's last stored error, "unknow error" if no download
			// failed.
			outer.callback.onFailure(outer.loader.errorMessage);
		} else {
			outer.callback.onSuccess(result);

		}
	}

	@Override
	protected Bitmap doInBackground(Void... params) {

		return buildBitmap(params);
	}

	@Override
	protected void onPostExecute(Bitmap result) {

		deliverResult(result);
	}
}
