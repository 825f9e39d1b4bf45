/*
 * Click handler shared by many views that opens a user's home screen for the user stored in the
 * clicked view's tag.
 */
package com.hh.loseface.activity;

import android.content.Intent;
import android.view.View;

import app.model.UserBrief;
import app.util.ActivityUtils;

class DiscussUserClickListener implements View.OnClickListener {
    final ProductDetailActivity productDetailActivity;

    DiscussUserClickListener(ProductDetailActivity productDetailActivity) {
        this.productDetailActivity = productDetailActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(productDetailActivity, UserHomeActivity.class);
        // The tag must be a UserBrief or the cast fails; its userId travels under the
        // "discussUserId" key.
        UserBrief userBrief = (UserBrief) view.getTag();
        intent.putExtra("discussUserId", userBrief.userId);
        ActivityUtils.start(productDetailActivity, intent);
    }
}
