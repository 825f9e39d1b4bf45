/*
 * getTypeface and handleDelayedFont both start a CloudFontLoadTask. downloadFont writes to the
 * path from getFontFilePath and reports through FontFileDownloadCallBack, which also receives
 * allowRetry. refreshTypeface captures textView's current text and schedules DelayedMessageTask
 * with it. handleDelayedFont loads that text in the font held in the fontId field.
 */
package com.torberio.fontsdk.helper;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.widget.TextView;

import com.torberio.fontsdk.FontCenter;
import com.torberio.fontsdk.callback.CloudFontCallBack;
import com.torberio.fontsdk.callback.IHttpCallBack;
import com.torberio.fontsdk.download.DownloadManager;
import com.torberio.fontsdk.net.CloudFontRequest;
import com.torberio.fontsdk.util.Md5Utils;

import java.util.Timer;

/**
 * Cloud fonts: a ttf holding just the glyphs of one text in one font, kept in
 * FontConfig.cloudDir. CloudFontLoadTask reads it from disk or downloads it from the CDN; when the
 * file can't be had or is broken, requestFontUrl asks the server for its address.
 */
public class FontDownloadManager {

	Handler handler = new FontMessageHandler(this);
	TextView textView;
	private String fontId;
	private Context context;

	public FontDownloadManager(Context context) {
		this.context = context;
	}

	/**
	 * Typeface of the text in the font fontId, to the callback on the main thread.
	 */
	public void getTypeface(String text, String fontId, CloudFontCallBack callback) {
		new CloudFontLoadTask(this, text, fontId, callback).execute();
	}

	String getFontFilePath(String fontName, String fontId) {
		// Example: the text "Hi" with key "F1" names the file md5("HiF1").ttf in cloudDir, so the
		// same text and font always reuse one file.
		return FontConfig.cloudDir + Md5Utils.md5(fontName + fontId) + ".ttf";
	}

	void downloadFont(String url, String fontName, String fontId, CloudFontCallBack callback, boolean allowRetry) {
		// The destination is always the cached path for this text and font; allowRetry is only
		// passed on to the callback here.
		DownloadManager.getInstance(context).download(url, getFontFilePath(fontName, fontId),
				new FontFileDownloadCallBack(this, callback, fontName, allowRetry, fontId));
	}

	/**
	 * The callback gets the cloud font's download address (CloudFontRequest: data.url).
	 */
	void requestFontUrl(IHttpCallBack callback, String fontName, String fontId) {
		// The host can be replaced through the fontsdk.host system property. The text goes through
		// Uri.encode, so non-ASCII text is percent-encoded, while the app key and fontId are
		// inserted as they are. This call needs initFontCenter to have run.
		String url = String.format(System.getProperty("fontsdk.host", "http://cdn.fonts.example") + "/api/cloudfont/url?appKey=%s&text=%s&fontId=%s",
				FontCenter.getInstance().getAppKey(), Uri.encode(fontName), fontId);
		CloudFontRequest request = new CloudFontRequest(context, url);
		request.setCallBack(callback);
		request.request();
	}

	/**
	 * The text of textView after a delay: its typeface is loaded and applied if the text is still
	 * the same.
	 */
	void handleDelayedFont(String fontName) {
		// Uses the fontId field rather than a parameter.
		new CloudFontLoadTask(this, fontName, fontId, new TypefaceApplyCallBack(this, fontName)).execute();
	}

	void refreshTypeface() {
		// Each call creates a new Timer, and its task runs on the Timer's thread after 500 ms; the
		// text itself is read now, on the calling thread.
		new Timer().schedule(new DelayedMessageTask(this, textView.getText().toString()), 500);
	}
}
