/*
 * A plain holder: setters fill every field, but only fonts can be read back.
 */
package com.torberio.fontsdk.bean;

import java.util.List;

/**
 * A font category of the font server, with its fonts when the list carries them.
 */
public class Category {

	private String categoryId;
	private String name;
	private int count;
	private String previewUrl;
	/**
	 * Null until setFonts runs; the list reference given is stored as it is.
	 */
	private List<Font> fonts;

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setPreviewUrl(String previewUrl) {
		this.previewUrl = previewUrl;
	}

	public void setFonts(List<Font> fonts) {
		this.fonts = fonts;
	}

	public List<Font> getFonts() {
		return fonts;
	}
}
