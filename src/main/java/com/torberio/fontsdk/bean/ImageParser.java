/*
 * Builds ColoredFont objects through their setters; fontName and fontIdNo must be present, while
 * ownImg may be missing.
 */
package com.torberio.fontsdk.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the coloured font list: a JSON array of {"fontName", "fontIdNo", "ownImg"}.
 */
public class ImageParser {

	/**
	 * Returns an ArrayList of ColoredFont; what was read before a JSON error is kept.
	 */
	public static List parse(String json) {
		ArrayList<ColoredFont> fonts = new ArrayList<ColoredFont>();
		try {
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = array.getJSONObject(i);
				ColoredFont font = new ColoredFont();
				// getString throws on a missing key, which stops parsing at that element;
				// optString gives "" instead.
				font.setFontName(object.getString("fontName"));
				font.setFontIdNo(object.getString("fontIdNo"));
				font.setOwnImg(object.optString("ownImg"));
				fonts.add(font);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return fonts;
	}
}
