/*
 * Touching the comment input sets the screen back to commenting on the product itself and shows
 * the edit layout with both flags false.
 */
package com.hh.loseface.activity;

import android.view.MotionEvent;
import android.view.View;

class DiscussEditTouchListener implements View.OnTouchListener {
    final ProductDetailActivity productDetailActivity;

    DiscussEditTouchListener(ProductDetailActivity productDetailActivity) {
        this.productDetailActivity = productDetailActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        productDetailActivity.discussProduct = true;
        productDetailActivity.showEditLayout(false, false);
        // Returning false leaves the touch unconsumed, so the view still runs its normal touch
        // handling.
        return false;
    }
}
