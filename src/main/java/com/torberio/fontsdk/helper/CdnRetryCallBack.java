/*
 * Handles the answer to a fresh font-URL request made after a downloaded file could not be read as
 * a typeface. On success it downloads from the returned URL, and on error it reports code 0.
 */
package com.torberio.fontsdk.helper;

import com.torberio.fontsdk.bean.FailureInfo;
import com.torberio.fontsdk.callback.IHttpCallBack;

class CdnRetryCallBack implements IHttpCallBack {

    private final FontFileDownloadCallBack parent;

    CdnRetryCallBack(final FontFileDownloadCallBack parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object response) {
        String url = response.toString();
        // The last argument is false, unlike the true passed on the first attempt from
        // CloudFontLoadTask.
        parent.owner.downloadFont(url, parent.fontName, parent.fontId, parent.callback, false);
    }

    @Override
    public void onErr(String s) {
        parent.callback.onFailure(new FailureInfo(0, s));
    }
}
