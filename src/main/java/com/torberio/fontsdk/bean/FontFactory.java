/*
 * Every path ends in fromJson or createFromFile, which fill Font's package-private fields. Errors
 * in the JSON do not leave this class: they are logged and give a shorter list or null. Local
 * paths missing from the JSON are built from the FontConfig directories.
 */
package com.torberio.fontsdk.bean;

import android.content.Context;

import com.torberio.fontsdk.helper.FontConfig;
import com.torberio.fontsdk.util.Md5Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds fonts from the server's font JSON, from the .meta files saved next to downloaded fonts,
 * and from ttf files.
 */
public class FontFactory {

	/**
	 * A JSON array of fonts; what was read before a JSON error is kept.
	 */
	public static List<Font> parseFonts(Context context, String json) {
		List<Font> fonts = new ArrayList<Font>();
		try {
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				// getJSONObject throws on an element that is not an object, which ends the loop at
				// that element.
				fonts.add(fromJson(array.getJSONObject(i)));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return fonts;
	}

	/**
	 * Returns the same list as parseFonts, typed as a raw List.
	 */
	public static List parseList(Context context, String json) {
		return parseFonts(context, json);
	}

	/**
	 * A ttf file: its name without ".ttf" is the font name, its path the key and the local path.
	 */
	public static Font createFromFile(File file) {
		Font font = new Font();
		String name = file.getName();
		// Needs a name of at least four characters: "Kai.ttf" gives "Kai".
		font.fontName = name.substring(0, name.length() - ".ttf".length());
		font.fontKey = file.getAbsolutePath();
		font.zhLocalPath = file.getAbsolutePath();
		font.enLocalPath = file.getAbsolutePath();
		// The thumbnail is the ttf file itself, and fromType 2 marks a font that came from a file.
		font.thumbnailLocalPath = file.getAbsolutePath();
		font.fromType = 2;
		return font;
	}

	/**
	 * One line of a .meta file; null if it is not a font's JSON.
	 */
	public static Font createFromMeta(Context context, String json) {
		try {
			return fromJson(new JSONObject(json));
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Local paths not given in the JSON are rootDir/&lt;name&gt;-zh.ttf and -en.ttf, and the
	 * thumbnail goes to cacheDir/&lt;md5 of its url&gt;.dat.
	 */
	private static Font fromJson(JSONObject o) {
		Font font = new Font();
		// optString gives "" for a missing key unless null is passed as the default, so only
		// backUpUrl and fontLocalPath can end up null.
		font.fontId = o.optString("id");
		font.fontKey = o.optString("fontIdNo");
		font.fontName = o.optString("name");
		font.fontSize = o.optLong("zipSize");
		font.userName = o.optString("userName");
		font.downloadUr = o.optString("fontDownloadUrl");
		font.backUpUrl = o.optString("backupUrl", null);
		font.thumbnailUrl = o.optString("preview");
		font.hot = o.optBoolean("hot");
		font.isNew = o.optBoolean("new");
		font.country = o.optString("country");
		font.downloadDate = o.optString("dlDate");
		font.fontLocalPath = o.optString("origPath", null);
		font.pkgName = o.optString("packageName");
		font.jumpType = o.optInt("jumpType");
		font.fontSdkSupport = o.optString("ft_sdk_support");
		font.aliases = o.optString("aliases");
		font.previewTextTTFUrl = o.optString("preview_text_ttf");
		font.ownImg = o.optString("ownImg");
		// The name "Kai" gives rootDir followed by "Kai-zh.ttf" or "Kai-en.ttf"; a missing name
		// gives "-zh.ttf".
		font.zhLocalPath = o.optString("zhLocalPath", FontConfig.rootDir + font.fontName + "-zh.ttf");
		font.enLocalPath = o.optString("enLocalPath", FontConfig.rootDir + font.fontName + "-en.ttf");
		// The md5 of the preview URL names the cache file, so fonts that share a preview share one
		// thumbnail file.
		font.thumbnailLocalPath = o.optString("thumbnailLocalPath",
				FontConfig.cacheDir + Md5Utils.md5(font.thumbnailUrl) + ".dat");
		return font;
	}
}
