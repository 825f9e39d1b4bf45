/*
 * Holds the name, ID number and image string of one colored font; only same-package code or
 * subclasses can create it or set the name and ID, while the image setter is public.
 */
package com.torberio.fontsdk.bean;

/**
 * 彩色字体信息
 * 
 * 
 */
public class ColoredFont {

	private String fontName;

	private String fontIdNo;

	private String ownImg;

	protected String getOwnImg() {
		return ownImg;
	}

	public void setOwnImg(String ownImg) {
		this.ownImg = ownImg;
	}

	protected ColoredFont() {

	}

	protected void setFontName(String fontName) {
		this.fontName = fontName;
	}

	protected void setFontIdNo(String fontIdNo) {
		this.fontIdNo = fontIdNo;
	}

	/**
	 * 获取彩色字体名称
	 * 
	 * @return
	 */
	public String getFontName() {
		return this.fontName;
	}

	/**
	 * 获取彩色字体ID编号
	 * 
	 * @return
	 */
	public String getFontIdNo() {
		return fontIdNo;
	}

}
