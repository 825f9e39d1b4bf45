/*
 * Watches the comment input and swaps between the more button and the send button as the text
 * changes; the before and after callbacks are unused.
 */
package com.hh.loseface.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class DiscussInputWatcher implements TextWatcher {
    final ProductDetailActivity productDetailActivity;

    DiscussInputWatcher(ProductDetailActivity productDetailActivity) {
        this.productDetailActivity = productDetailActivity;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The more button shows only when the box is empty and the comment targets the product. In
        // reply mode (discussProduct false) the send button stays visible even when empty.
        // Example: empty text with discussProduct true shows more, and typing "a" shows send.
        if (TextUtils.isEmpty(s) && productDetailActivity.discussProduct) {
            productDetailActivity.btnMore.setVisibility(View.VISIBLE);
            productDetailActivity.btn_send_discuss.setVisibility(View.GONE);
        } else {
            productDetailActivity.btnMore.setVisibility(View.GONE);
            productDetailActivity.btn_send_discuss.setVisibility(View.VISIBLE);
        }
    }
}
