/*
 * Click handler bound to one comment that opens the comment detail screen from the product detail
 * screen, passing that comment under the "discussEntity" extra.
 */
package com.hh.loseface.activity;

import android.content.Intent;
import android.view.View;

import app.model.DiscussEntity;
import app.util.ActivityUtils;

class DiscussDetailClickListener implements View.OnClickListener {
    final ProductDetailActivity productDetailActivity;
    private final DiscussEntity discussEntity;

    DiscussDetailClickListener(ProductDetailActivity productDetailActivity, DiscussEntity discussEntity) {
        this.productDetailActivity = productDetailActivity;
        this.discussEntity = discussEntity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(productDetailActivity, DiscussDetailActivity.class);
        // The entity goes into the intent as an extra, so its type must be one the Intent
        // overloads accept, Serializable or Parcelable.
        intent.putExtra("discussEntity", discussEntity);
        ActivityUtils.start(productDetailActivity, intent);
    }
}
