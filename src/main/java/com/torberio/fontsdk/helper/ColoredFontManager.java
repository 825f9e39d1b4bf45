/*
 * Wraps the colored-font features for a Context: cache cleanup and sizing under
 * FontConfig.fontImageDir, a font-list request, and image or spannable rendering. Every render
 * method gets a ColoredFontLoader for a key and font id, calls init with the context and
 * deviceStatus, then loads. init always precedes the load call.
 */
package com.torberio.fontsdk.helper;

import android.content.Context;

import com.torberio.fontsdk.FontCenter;
import com.torberio.fontsdk.bean.ColoredFont;
import com.torberio.fontsdk.callback.ColoredFontBitmapCallBack;
import com.torberio.fontsdk.callback.ColoredFontSpannableStringBuilderCallBack;
import com.torberio.fontsdk.callback.IHttpCallBack;
import com.torberio.fontsdk.download.ColoredFontLoader;
import com.torberio.fontsdk.net.FontImageRequest;
import com.torberio.fontsdk.util.FileUtil;

import java.io.File;

public class ColoredFontManager {
	
	private Context context;

	public ColoredFontManager(Context context){
			this.context = context;
	}

	/**
	 * 清除彩字缓存
	 */
	public boolean cleanColoredFontCache() {
		// A missing directory counts as already clean, so this returns true without deleting
		// anything.
		File file = new File(FontConfig.fontImageDir);
		if (!file.exists()) {
			return true;
		} else {
			// The result is exactly what deleteDirectory reports.
			if (FileUtil
					.deleteDirectory(FontConfig.fontImageDir)) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * 获取彩字图片缓存大小
	 */
	public long getColoredFontCacheSize() {
		// A missing cache directory gives 0 rather than an error.
		File file = new File(FontConfig.fontImageDir);
		if (!file.exists()) {
			return 0;
		} else {
			return getDirSize(file);
		}
	}

	/**
	 * Recurses through subdirectories and sums file lengths. For example, a directory holding a
	 * 100-byte file and a subfolder with a 50-byte file gives 150.
	 */
	private long getDirSize(File file) {
		if (file.isFile()) {
			return file.length();
		}
		long size = 0;
		File[] files = file.listFiles();
		// listFiles returns null on an I/O error or for a non-directory, and that entry then adds
		// 0.
		if (files != null) {
			for (File f : files) {
				size += getDirSize(f);
			}
		}
		return size;
	}

	/**
	 * 加载彩字预览图
	 * 
	 * @param colorfont
	 * @param deviceStatus
	 * @param callback
	 */
	public void getColoredFontPreviewImage(
			ColoredFont colorfont, int deviceStatus,
			ColoredFontBitmapCallBack callback) {
		// The loader key here is the font's own name, while the text methods key it by the user's
		// text.
		ColoredFontLoader coloredFontLoader = ColoredFontLoader.getInstance(
				colorfont.getFontName(), colorfont.getFontIdNo());
		coloredFontLoader.init(context, deviceStatus);
		// The arguments 1, 1 differ from the horizontal call's 2, 1 only in the first value.
		coloredFontLoader.loadBitmap(callback, 1, 1);
	}

	/**
	 * 加载彩字预览文字
	 * 
	 * @param colorfont
	 * @param deviceStatus
	 * @param callback
	 */
	public void getColoredFontPreviewText(
			ColoredFont colorfont, int deviceStatus,
			ColoredFontSpannableStringBuilderCallBack callback) {
		ColoredFontLoader coloredFontLoader = ColoredFontLoader.getInstance(
				colorfont.getFontName(), colorfont.getFontIdNo());
		coloredFontLoader.init(context, deviceStatus);
		// Uses 1 as the mode, whereas getColoredFontText passes 2 for arbitrary text.
		coloredFontLoader.loadSpannable(callback, 1);
	}

	/**
	 * 加载彩字文字
	 * 
	 * @param colorfont
	 * @param text
	 * @param deviceStatus
	 * @param callback
	 */
	public void getColoredFontText(ColoredFont colorfont,
			String text, int deviceStatus,
			ColoredFontSpannableStringBuilderCallBack callback) {
		ColoredFontLoader coloredFontLoader = ColoredFontLoader.getInstance(
				text, colorfont.getFontIdNo());
		coloredFontLoader.init(context, deviceStatus);
		coloredFontLoader.loadSpannable(callback, 2);
	}

	/**
	 * 加载全部彩字列表
	 * 
	 * @param callback
	 * @param lang
	 */
	public void getColoredFonts(
			IHttpCallBack callback, String lang) {
		// appKey and lang are inserted as given, with no URL encoding. The same fontsdk.host
		// property also overrides the host used by CloudFontLoadTask.
		String url = String.format(
				System.getProperty("fontsdk.host", "http://cdn.colorfonts.example") + "/api/colorfont/allfontlist?appKey=%s&lang=%s", 
				FontCenter.getInstance().getAppKey(), lang);
		FontImageRequest fontImageRequest = new FontImageRequest(
				context, url);
		// The callback must be set before request so the response has a receiver.
		fontImageRequest.setCallBack(callback);
		fontImageRequest.request();
	}

	/**
	 * 加载横排彩字
	 * 
	 * @param colorfont
	 * @param text
	 * @param deviceStatus
	 * @param callback
	 */
	public void getHorizontalColoredFontImage(
			ColoredFont colorfont, String text,
			int deviceStatus, ColoredFontBitmapCallBack callback) {
		ColoredFontLoader coloredFontLoader = ColoredFontLoader.getInstance(
				text, colorfont.getFontIdNo());
		coloredFontLoader.init(context, deviceStatus);
		// The second argument is 1 here and 2 in getVerticalColoredFontImage, which is otherwise
		// identical.
		coloredFontLoader.loadBitmap(callback, 2, 1);
	}

	/**
	 * 加载竖排彩字
	 * 
	 * @param colorfont
	 * @param text
	 * @param deviceStatus
	 * @param callback
	 */
	public void getVerticalColoredFontImage(
			ColoredFont colorfont, String text,
			int deviceStatus, ColoredFontBitmapCallBack callback) {
		ColoredFontLoader coloredFontLoader = ColoredFontLoader.getInstance(
				text, colorfont.getFontIdNo());
		coloredFontLoader.init(context, deviceStatus);
		// The second argument is 2, the only difference from the horizontal call.
		coloredFontLoader.loadBitmap(callback, 2, 2);
	}
	
}
