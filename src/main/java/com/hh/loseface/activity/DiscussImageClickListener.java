/*
 * Click handler for one comment's image that opens the full image preview, passing the comment's
 * image URL under the "productEntity" key.
 */
package com.hh.loseface.activity;

import android.content.Intent;
import android.view.View;

import app.model.DiscussEntity;
import app.util.ActivityUtils;

class DiscussImageClickListener implements View.OnClickListener {
    final ProductDetailActivity productDetailActivity;
    private final DiscussEntity discussEntity;

    DiscussImageClickListener(ProductDetailActivity productDetailActivity, DiscussEntity discussEntity) {
        this.productDetailActivity = productDetailActivity;
        this.discussEntity = discussEntity;
    }

    @Override
    public void onClick(View view) {
        // Only comments of type 2 open the preview, and clicks on other types do nothing; type 2
        // is also the type the detail handler sets when it submits a comment built from an
        // uploaded image.
        if (discussEntity.type == 2) {
            Intent intent = new Intent(productDetailActivity, ImagePreviewActivity.class);
            intent.putExtra("productEntity", discussEntity.imageUrl);
            ActivityUtils.start(productDetailActivity, intent);
        }
    }
}
