/*
 * Holds one FontCenter in a static field, built by initFontCenter from the app key and the
 * application context. Each public method forwards to one of the three managers it creates.
 * FontDownloadManager reads the app key back when it asks the server for a cloud font address, so
 * initFontCenter must run before any getTypeface call. init() is separate and only starts
 * SdkStats.
 */
package com.torberio.fontsdk;

import android.content.Context;

import com.torberio.fontsdk.bean.ColoredFont;
import com.torberio.fontsdk.bean.Font;
import com.torberio.fontsdk.callback.CloudFontCallBack;
import com.torberio.fontsdk.callback.ColoredFontBitmapCallBack;
import com.torberio.fontsdk.callback.ColoredFontSpannableStringBuilderCallBack;
import com.torberio.fontsdk.callback.FontDownloadCallBack;
import com.torberio.fontsdk.callback.IHttpCallBack;
import com.torberio.fontsdk.callback.ThumbnailCallBack;
import com.torberio.fontsdk.helper.ColoredFontManager;
import com.torberio.fontsdk.helper.FontDownloadManager;
import com.torberio.fontsdk.helper.FontManager;
import com.torberio.fontsdk.helper.SdkStats;

import java.util.List;

/**
 * Entry of the font helper: the application calls initFontCenter once, then everything goes
 * through getInstance(). Fonts are served by FontManager, coloured fonts by ColoredFontManager
 * and cloud-font typefaces by FontDownloadManager.
 */
public class FontCenter {

	/**
	 * Replaced by each initFontCenter call; nothing here locks it, so it should be initialised
	 * before other threads use it.
	 */
	private static FontCenter instance;

	private String appKey;
	private Context context;
	private FontManager fontManager;
	private ColoredFontManager coloredFontManager;
	private FontDownloadManager fontDownloadManager;

	private FontCenter(String appKey, Context context) {
		this.appKey = appKey;
		// Keeps the application context, so the singleton holds no Activity alive.
		this.context = context.getApplicationContext();
		fontManager = new FontManager(this.context);
		coloredFontManager = new ColoredFontManager(this.context);
		fontDownloadManager = new FontDownloadManager(this.context);
	}

	/**
	 * A second call builds new managers and drops the old ones, along with any state they held.
	 */
	public static void initFontCenter(String appKey, Context context) {
		instance = new FontCenter(appKey, context);
	}

	/**
	 * Null until initFontCenter has run.
	 */
	public static FontCenter getInstance() {
		return instance;
	}

	/**
	 * initFontCenter does not call this; statistics start only when the app calls it.
	 */
	public void init() {
		SdkStats.init(context);
	}

	public String getAppKey() {
		return appKey;
	}

	public void downloadFont(FontDownloadCallBack callBack, Font font) {
		fontManager.downloadFont(callBack, font);
	}

	public void downloadFonPack(Font font) {
		fontManager.downloadFonPack(font);
	}

	/**
	 * The callback gets a List of Font: the fonts of every category, for the country given.
	 */
	public void getAllFontListByLanguage(IHttpCallBack callBack, String country) {
		fontManager.getAllFontListByLanguage(callBack, country);
	}

	public void getThumbnail(ThumbnailCallBack callBack, Font font) {
		fontManager.getThumbnail(callBack, font);
	}

	public String getDownloadFontTypeString() {
		return fontManager.getDownloadFontTypeString();
	}

	/**
	 * The fonts downloaded into FontConfig.rootDir whose ttf is still there.
	 */
	public List<Font> getDownloadedFonts() {
		return fontManager.getDefaultLocalFonts();
	}

	/**
	 * Typeface holding the glyphs of text in the font, from disk or the cloud font server.
	 */
	public void getTypeface(Font font, String text, CloudFontCallBack callBack) {
		// Only the font's key is passed on, so a Font with just fontKey set is enough.
		fontDownloadManager.getTypeface(text, font.getFontKey(), callBack);
	}

	/**
	 * The callback gets an ArrayList of ColoredFont.
	 */
	public void getColoredFonts(IHttpCallBack callBack, String lang) {
		coloredFontManager.getColoredFonts(callBack, lang);
	}

	public void getColoredFontPreviewText(ColoredFont font, int sp, ColoredFontSpannableStringBuilderCallBack callBack) {
		coloredFontManager.getColoredFontPreviewText(font, sp, callBack);
	}

	public void getHorizontalColoredFontImage(ColoredFont font, String text, int sp, ColoredFontBitmapCallBack callBack) {
		coloredFontManager.getHorizontalColoredFontImage(font, text, sp, callBack);
	}
}
