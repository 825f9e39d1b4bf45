/*
 * Turns a text into colored-font images: each character's PNG is downloaded into a cache folder, a
 * LoadCounterHandler counts the results, and when all have arrived it builds either a
 * SpannableStringBuilder of ImageSpans or one merged Bitmap. Callers must call getInstance, then
 * init, then loadSpannable or loadBitmap, because init sets the context, pixel size and cache
 * folder that the load steps read. Loaders are shared per text and font pair.
 */
package com.torberio.fontsdk.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.torberio.fontsdk.FontCenter;
import com.torberio.fontsdk.callback.ColoredFontBitmapCallBack;
import com.torberio.fontsdk.callback.ColoredFontSpannableStringBuilderCallBack;
import com.torberio.fontsdk.helper.FontConfig;
import com.torberio.fontsdk.util.BitmapUtils;
import com.torberio.fontsdk.util.CharacterUtils;
import com.torberio.fontsdk.util.Md5Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import downloadkit.DownloadQueue;

public class ColoredFontLoader {

	/**
	 * Loaders are keyed by text concatenated with fontIdNo and are removed when their load ends.
	 * Every caller with the same pair shares one loader and its callbacks meanwhile.
	 */
	private static HashMap loaders = new HashMap();

	String text;
	String fontIdNo;

	String cacheDir;
	int fontSize;

	String errorMessage = "unknow error";
	private Context context;

	ColoredFontSpannableStringBuilderCallBack spannableCallback;
	ColoredFontBitmapCallBack bitmapCallback;

	private ColoredFontLoader() {

	}

	/**
	 * Synchronized so that concurrent callers with the same pair get one loader; for example, text
	 * "ab" with font "7" uses the key "ab7".
	 */
	public static synchronized ColoredFontLoader getInstance(String text, String fontIdNo) {

		ColoredFontLoader loader = null;
		String key = text + fontIdNo;
		if (loaders.containsKey(key)) {
			loader = (ColoredFontLoader) loaders.get(key);
		} else {
			loader = new ColoredFontLoader();
			loaders.put(key, loader);
			loader.text = text;
			loader.fontIdNo = fontIdNo;
		}

		return loader;
	}

	/**
	 * Drops a loader whose load has ended, so the map keeps neither it nor its context and
	 * callbacks. A newer loader under the same key stays.
	 */
	static synchronized void remove(ColoredFontLoader loader) {

		String key = loader.text + loader.fontIdNo;
		if (loaders.get(key) == loader) {
			loaders.remove(key);
		}
	}

	public void init(Context context, int sp) {

		// Clamps the size to the range 1 to 100 before conversion; for example, 0 becomes 1 and
		// 150 becomes 100.
		sp = sp > 0 ? sp : 1;
		sp = sp < 100 ? sp : 100;
		this.context = context;
		this.fontSize = BitmapUtils.spToPx(context, sp);
		// The cache folder is the base image folder plus the MD5 of the app key, giving each app
		// key its own folder.
		this.cacheDir = new StringBuffer(FontConfig.fontImageDir).append(Md5Utils.md5(FontCenter.getInstance().getAppKey())).toString();

	}

	public void loadSpannable(ColoredFontSpannableStringBuilderCallBack callback, int taskType) {

		// With a null callback nothing is started, and the loader stays in the shared map.
		if (callback != null) {
			this.spannableCallback = callback;
			ArrayList list = CharacterUtils.splitText(text);
			// Text that splits into more than 20 characters fails at once and is dropped from the
			// map, so a later call starts fresh.
			if (list.size() > 20) {
				callback.onFailure("Text length exceeds the length limit" + "exceed");
				remove(this);
				return;
			}
			// The counter expects one success per split character before it fires the listener.
			LoadCounterHandler counterHandle = new LoadCounterHandler(this, list.size());
			counterHandle.setCompleteListener(new SpannableLoadListener(this, callback));
			startLoad(counterHandle, taskType);
		}

	}

	public void loadBitmap(ColoredFontBitmapCallBack callback, int taskType, int sp) {

		if (callback != null) {
			this.bitmapCallback = callback;
			ArrayList list = CharacterUtils.splitText(text);
			if (list.size() > 20) {
				callback.onFailure("Text length exceeds the length limit" + "exceed");
				remove(this);
				return;
			}
			LoadCounterHandler counterHandle = new LoadCounterHandler(this, list.size());
			counterHandle.setCompleteListener(new BitmapLoadListener(this, callback, sp));
			startLoad(counterHandle, taskType);
		}

	}

	private synchronized void startLoad(LoadCounterHandler counterHandle, int taskType) {

		ArrayList list = CharacterUtils.splitText(text);

		File file = new File(cacheDir);
		if (!file.exists()) {
			file.mkdirs();
		}

		DownloadQueue downloader = DownloadQueue.getInstance(context);
		new ImageDownloadTask(this, list, counterHandle, downloader, taskType).execute();

	}

	SpannableStringBuilder buildSpannable(String text, String fontIdNo, int pixelfontSize) {

		SpannableStringBuilder ssb = new SpannableStringBuilder();
		// Each cached image is named by the MD5 of the character plus ".dat", inside the font ID
		// folder.
		for (int i = 0; i < text.length(); i++) {
			char upper = text.charAt(i);
			String character = CharacterUtils.charToString(upper);
			StringBuffer filePath = new StringBuffer(this.cacheDir).append("/").append(fontIdNo).append("/").append(Md5Utils.md5(character)).append(".dat");
			Bitmap bitmap = BitmapUtils.loadScaledBitmap(filePath.toString(), pixelfontSize);
			if (bitmap == null) {
				// One missing or unreadable image makes the whole result null.
				return null;
			}
			ImageSpan span = new ImageSpan(context, bitmap);
			// Each span covers the character followed by its index; for example, "a" at index 3
			// becomes "a3", with the span over both characters.
			SpannableString spannableString = new SpannableString(character + i);
			spannableString.setSpan(span, 0, character.length() + String.valueOf(i).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			ssb.append(spannableString);
		}
		return ssb;
	}

	Bitmap createBitmap(String text, String fontIdNo, int pixelfontSize) {

		Bitmap bitmap = null;

		// The merged result is cached under the MD5 of the whole text, then both sizes, then
		// "temp.dat"; for example, fontSize 48 and pixelfontSize 20 append "4820". When that file
		// exists, it is loaded instead of merged again.
		StringBuffer bitmapCacheBuffer = new StringBuffer(cacheDir).append("/").append(fontIdNo).append("/").append(Md5Utils.md5(text)).append(this.fontSize)
				.append(pixelfontSize).append("temp.dat");

		if (new File(bitmapCacheBuffer.toString()).exists()) {
			bitmap = BitmapUtils.loadBitmap(bitmapCacheBuffer.toString());
		} else {

			for (int i = 0; i < text.length(); i++) {
				String character = CharacterUtils.charToString(text.charAt(i));
				StringBuffer filePathBuffer = new StringBuffer(cacheDir).append("/").append(fontIdNo).append("/").append(Md5Utils.md5(character)).append(".dat");
				if (bitmap == null) {
					// Glyphs are scaled to the loader's fontSize, while pixelfontSize goes only to
					// the merge.
					bitmap = BitmapUtils.loadScaledBitmap(filePathBuffer.toString(), fontSize);
				} else {
					Bitmap bitmap0 = BitmapUtils.loadScaledBitmap(filePathBuffer.toString(), fontSize);
					if (bitmap0 == null) {
						// Frees the partly merged bitmap before returning null.
						bitmap.recycle();
						return null;
					}
					bitmap = BitmapUtils.mergeBitmaps(bitmapCacheBuffer.toString(), bitmap, bitmap0, fontSize, pixelfontSize);
				}
			}

		}

		return bitmap;
	}

}
