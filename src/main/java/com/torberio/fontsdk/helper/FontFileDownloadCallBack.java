/*
 * Receives the result of a font file download. A readable file becomes a typeface for the caller.
 * An unreadable file or a failed download leads, when allowRetry is set, to one new URL request
 * through the owner, otherwise to a failure report. CdnRetryCallBack and CdnFailoverCallBack read
 * its package-visible fields to repeat the download.
 */
package com.torberio.fontsdk.helper;

import android.graphics.Typeface;

import com.torberio.fontsdk.bean.FailureInfo;
import com.torberio.fontsdk.callback.CloudFontCallBack;
import com.torberio.fontsdk.callback.FileDownloadCallBack;
import com.torberio.fontsdk.util.LogUtil;

import java.io.File;

class FontFileDownloadCallBack implements FileDownloadCallBack {

    final String fontName;
    final String fontId;
    private final boolean allowRetry;
    final CloudFontCallBack callback;

    final FontDownloadManager owner;
    
    FontFileDownloadCallBack(final FontDownloadManager main, final CloudFontCallBack callback, final String fontName,
                             final boolean allowRetry, final String fontId) {
        this.owner = main;
        this.callback = callback;
        this.fontName = fontName;
        this.allowRetry = allowRetry;
        this.fontId = fontId;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onLoading(long total, long current) {

    }

    @Override
    public void onSuccess(String path) {
        Typeface typeface = null;
        File file = new File(path);
        if (file.exists()) {
            try {
                // A parse exception leaves typeface null, which sends control to the retry-or-fail
                // branch below.
                typeface = Typeface.createFromFile(file);
            } catch (Exception e) {
            }
        }

        if (typeface != null) {
            callback.onSuccess(fontName, typeface);
            // Reported as a cache read success even though the file was just downloaded.
            SdkStats.reportReadCacheSuccess(fontName);
        } else {
            if (allowRetry) {
                //字体裂了,重新去云端取字体的下载地址
            	owner.requestFontUrl(new CdnRetryCallBack(this),fontName,fontId);
            } else {
                // Code 0 marks an unreadable file, while a failed transfer reports 102 below.
                callback.onFailure(new FailureInfo(0, "cloud font file not found "));
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        if (allowRetry) {
            // CdnFailoverCallBack passes any URL error straight to the caller with code 0.
            owner.requestFontUrl(new CdnFailoverCallBack(this), fontName, fontId);
        } else {
            // getMessage may be null, and it is logged and passed on unchanged.
            LogUtil.log(throwable.getMessage());
            callback.onFailure(new FailureInfo(102,
                    throwable.getMessage()));
        }
    }

    @Override
    public void handleFile(String path) {

    }
}
