/*
 * FontCenter.getThumbnail passes it to FontManager; onFailed reports a message but no code.
 */
package com.torberio.fontsdk.callback;

import android.graphics.Typeface;

/**
 * Thumbnail typeface of a font (its name drawn in itself), keyed by the font key.
 */
public interface ThumbnailCallBack {

	public void onSuccessed(String fontKey, Typeface typeface);

	public void onFailed(String fontKey, String message);
}
