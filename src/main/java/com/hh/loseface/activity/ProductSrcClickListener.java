/*
 * Opens the comment editor for a source topic's product and requests the first page of that
 * product's comments.
 */
package com.hh.loseface.activity;

import android.view.View;

import app.model.TopicInfo;
import app.net.callback.ServerApi;

class ProductSrcClickListener implements View.OnClickListener {
    final PsProductActivity activity;

    private final TopicInfo    psSrcEntity;

    ProductSrcClickListener(
            PsProductActivity psProductActivity,
            TopicInfo psSrcEntity) {
        this.activity = psProductActivity;
        this.psSrcEntity = psSrcEntity;
    }

    @Override
    public void onClick(View v) {
        // The flags and productId are set before the editor opens, so the activity knows the
        // comment targets this product. PsReplyCallback sets replySrc back to false.
        activity.replySrc = true;
        activity.discussProduct = true;
        activity.productId = psSrcEntity.productId;
        activity.showEditLayout(true, false);
        // Page 1 is always requested here, so the comment list starts over on each click.
        ServerApi.requestMoreDiscussList(
                activity.handler,
                psSrcEntity.productId, 1);
    }
}
