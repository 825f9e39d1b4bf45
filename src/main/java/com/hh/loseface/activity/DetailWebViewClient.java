/*
 * Adds nothing to WebViewClientImpl; it only passes a PersonalTailorDetailActivity up as the
 * activity.
 */
package com.hh.loseface.activity;

/**
 * Links in the product description open inside the same WebView, as in WebViewActivity.
 */
class DetailWebViewClient extends WebViewClientImpl {

    DetailWebViewClient(PersonalTailorDetailActivity activity) {
        super(activity);
    }
}
