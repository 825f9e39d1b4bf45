/*
 * FontDownloadManager hands it to CloudFontLoadTask and, for downloads, to
 * FontFileDownloadCallBack.
 */
package com.torberio.fontsdk.callback;

import android.graphics.Typeface;

import com.torberio.fontsdk.bean.FailureInfo;

/**
 * Typeface of a text loaded from the cloud font server.
 */
public interface CloudFontCallBack {

	public void onSuccess(String name, Typeface typeface);

	public void onFailure(FailureInfo failureInfo);
}
