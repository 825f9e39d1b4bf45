/*
 * Fields are package-private, so FontFactory sets them directly; outside the package the class can
 * only be read. getFontState checks the disk paths before the download queue. Equality and hashing
 * use only fontKey, so a font parsed from the server matches one read from a .meta file.
 */
package com.torberio.fontsdk.bean;

import android.content.Context;

import java.io.File;

import downloader.DownloadTaskManager;
import downloadkit.DownloadRequest;

/**
 * A font of the font server or of this device. FontFactory fills the fields; the JSON keys are
 * those that FontJsonUtils.saveFontToFile writes. Fonts with the same key are equal.
 */
public class Font {

	String fontId;
	String fontKey;
	String fontName;
	long fontSize;
	String userName;
	String downloadUr;
	/**
	 * Can be null, because FontFactory reads it with a null default; the same holds for
	 * fontLocalPath.
	 */
	String backUpUrl;
	String thumbnailUrl;
	String thumbnailLocalPath;
	String zhLocalPath;
	String enLocalPath;
	String fontLocalPath;
	String pkgName;
	String ownImg;
	String country;
	String aliases;
	String previewTextTTFUrl;
	String fontSdkSupport;
	String downloadDate;
	int jumpType;
	int fromType;
	boolean hot;
	boolean isNew;

	public String getFontId() {
		return fontId;
	}

	public String getFontKey() {
		return fontKey;
	}

	public String getFontName() {
		return fontName;
	}

	public long getFontSize() {
		return fontSize;
	}

	public String getUserName() {
		return userName;
	}

	public String getDownloadUr() {
		return downloadUr;
	}

	public String getBackUpUrl() {
		return backUpUrl;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}

	public String getThumbnailLocalPath() {
		return thumbnailLocalPath;
	}

	public String getZhLocalPath() {
		return zhLocalPath;
	}

	public String getEnLocalPath() {
		return enLocalPath;
	}

	public String getFontLocalPath() {
		return fontLocalPath;
	}

	public String getPkgName() {
		return pkgName;
	}

	public String getOwnImg() {
		return ownImg;
	}

	public String getCountry() {
		return country;
	}

	public String getAliases() {
		return aliases;
	}

	public String getPreviewTextTTFUrl() {
		return previewTextTTFUrl;
	}

	public String getFontSdkSupport() {
		return fontSdkSupport;
	}

	/** The server's "dlDate"; the font dialog shows it as the download count. */
	public String getDownloadDate() {
		return downloadDate;
	}

	/** 2: the font comes as a font pack app from the market. */
	public int getJumpType() {
		return jumpType;
	}

	/** 0: downloaded by this helper, 1: from the font manager's folder, 2: a ttf file. */
	public int getFromType() {
		return fromType;
	}

	public boolean isHot() {
		return hot;
	}

	public boolean isNew() {
		return isNew;
	}

	/**
	 * A missing fontDownloadUrl arrives as an empty string, since optString defaults to "", so the
	 * length test is needed.
	 */
	public boolean isCanDownload() {
		return downloadUr != null && downloadUr.length() > 0;
	}

	/**
	 * LOCAL when a ttf of the font is on disk; PROCESS or PAUSE while its download task exists;
	 * otherwise null.
	 */
	public FontStatus getFontState(Context context) {
		// Either language file counts. A font from createFromFile has both paths set to its own
		// file, so it stays LOCAL while that file exists.
		if (new File(zhLocalPath).exists() || new File(enLocalPath).exists()) {
			return FontStatus.LOCAL;
		}
		// The task is found by its download URL, so fonts that share a URL share a state.
		DownloadRequest request = DownloadTaskManager.getInstance(context).findTask(downloadUr);
		if (request == null) {
			return null;
		}
		return request.isPaused() ? FontStatus.PAUSE : FontStatus.PROCESS;
	}

	@Override
	public boolean equals(Object o) {
		// Only the keys are compared: two fonts keyed "A12" are equal whatever their names.
		return o instanceof Font && String.valueOf(fontKey).equals(((Font) o).fontKey);
	}

	@Override
	public int hashCode() {
		// Hashes the same key text, so equal fonts share a bucket; a null key hashes as the text
		// "null".
		return String.valueOf(fontKey).hashCode();
	}
}
