/*
 * WebViewClient that keeps an activity for its subclasses and loads every link in the view that
 * asked for it.
 */
package com.hh.loseface.activity;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Links open inside the same WebView, so the back key can walk the history (canWebGoBack).
 */
class WebViewClientImpl extends WebViewClient {
    final Activity activity;

    WebViewClientImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true marks the link as handled here, so no outside app is asked to open it.
        return true;
    }
}
