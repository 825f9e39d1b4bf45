/*
 * Loads a cloud font off the main thread. doInBackground tries the cached file for this name and
 * id. onPostExecute either hands the typeface to the caller and records a cache use, or builds a
 * CDN URL and starts a download.
 */
package com.torberio.fontsdk.helper;

import android.graphics.Typeface;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.torberio.fontsdk.FontCenter;
import com.torberio.fontsdk.callback.CloudFontCallBack;
import com.torberio.fontsdk.util.Md5Utils;

import java.io.File;

class CloudFontLoadTask extends AsyncTask<Void, Integer, Typeface> {

	private final String fontName;
	private final String fontId;
	private final CloudFontCallBack callback;
	final FontDownloadManager owner;

	CloudFontLoadTask(final FontDownloadManager main, final String fontName, final String fontId,
			final CloudFontCallBack callback) {
		this.owner = main;
		this.fontName = fontName;
		this.fontId = fontId;
		this.callback = callback;
	}

	@Override
	protected Typeface doInBackground(Void... params) {
		return loadFromDisk(params);
	}

	@Override
	protected void onPostExecute(Typeface typeface) {
		onTypefaceLoaded(typeface);
	}

	/*
	 * @return null if the font file is missing or cannot be read
	 */
	protected Typeface loadFromDisk(final Void... params) {
		Typeface typeface = null;

		// The owner decides where the file for this name and id lives. An empty path skips
		// straight to the download branch.
		final String filepath = owner.getFontFilePath(fontName, fontId);
		if (!TextUtils.isEmpty(filepath)) {
			final File file = new File(filepath);
			if (file.exists()) {
				try {
					// Any parse exception is swallowed, so a corrupt file ends as null and is
					// downloaded again rather than reported.
					typeface = Typeface.createFromFile(filepath);
				} catch (Exception e) {
				}
			}
		}

		return typeface;
	}

	protected void onTypefaceLoaded(Typeface typeface) {
		if (typeface != null) {
			callback.onSuccess(fontName, typeface);
			SdkStats.reportUseCacheFont(fontName);
		} else {
			// The md5 of name plus id is split into four two-character directories from characters
			// 0 to 8, and the remaining characters form the file name.
			String md5 = Md5Utils.md5(fontName + fontId);

			// The system property fontsdk.host overrides the default host.
			String url = String.format(System.getProperty("fontsdk.host", "http://cdn.fonts.example") + "/android_fonts/%s/%s/%s/%s/%s/%s/%s.ttf",
					FontCenter.getInstance().getAppKey(), fontName, md5.substring(0,2) ,md5.substring(2,4), md5.substring(4,6), md5.substring(6,8), md5.substring(8, md5.length()));

			// true is passed on this first attempt, in contrast to the false passed by the retry
			// callbacks.
			owner.downloadFont(url, fontName, fontId, callback, true);
		}
	}

}
