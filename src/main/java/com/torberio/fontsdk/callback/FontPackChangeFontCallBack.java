/*
 * Receives the chosen font's file path and the font pack's package name.
 */
package com.torberio.fontsdk.callback;

/**
 * Font chosen in the font pack app, sent with the CHANGE_FONT_&lt;appKey&gt; broadcast.
 */
public interface FontPackChangeFontCallBack {

	public void changeFont(String fontPath, String packageName);
}
