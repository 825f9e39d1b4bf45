/*
 * Click handler bound to one comment that opens the comment author's home screen. It passes the
 * author's id under the "discussUserId" key, the same key DiscussUserClickListener uses for users
 * taken from a view tag.
 */
package com.hh.loseface.activity;

import android.content.Intent;
import android.view.View;

import app.model.DiscussEntity;
import app.util.ActivityUtils;

class DiscussUserHomeClickListener implements View.OnClickListener {
    final ProductDetailActivity productDetailActivity;
    private final DiscussEntity discussEntity;

    DiscussUserHomeClickListener(ProductDetailActivity productDetailActivity, DiscussEntity discussEntity) {
        this.productDetailActivity = productDetailActivity;
        this.discussEntity = discussEntity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(productDetailActivity, UserHomeActivity.class);
        intent.putExtra("discussUserId", discussEntity.discussUserId);
        ActivityUtils.start(productDetailActivity, intent);
    }
}
