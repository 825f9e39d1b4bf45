/*
 * FontCenter.downloadFont hands this to FontManager. Every method names the font by its key, so
 * one callback can follow several downloads.
 */
package com.torberio.fontsdk.callback;

/**
 * Progress of a font download, keyed by the font key, on the main thread.
 */
public interface FontDownloadCallBack {

	public void onStart(String fontKey);

	public void onUpgrade(String fontKey, long current, long total);

	public void onSuccessed(String fontKey, String path);

	public void onFailed(String fontKey, int code, String message);

	public void canceled(String fontKey);

	public void paused(String fontKey);

	public void waited(String fontKey);
}
