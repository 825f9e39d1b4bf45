/*
 * Handles a tap on a comment card. It rebuilds a minimal ProductDetail from the card's UserComment
 * tag, holding only the product id and the search, praise and discuss counts. It then starts
 * ProductDetailActivity with that object under the "productEntity" extra, using the adapter's
 * context.
 */
package com.hh.loseface.adapter;

import android.content.Intent;
import android.view.View;

import com.hh.loseface.activity.ProductDetailActivity;

import app.model.ProductDetail;
import app.model.UserComment;
import app.util.ActivityUtils;

class UserCommentClickListener implements View.OnClickListener {

    final UserCommentAdapter adapter;

    UserCommentClickListener(UserCommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The view's tag must be the UserComment that UserCommentAdapter set; any other tag fails
        // this cast, and a missing tag makes the next line throw.
        UserComment userComment = (UserComment) v.getTag();
        ProductDetail productDetail = new ProductDetail();
        productDetail.productId = userComment.productId;
        productDetail.searchCount = userComment.searchCount;
        productDetail.praiseCount = userComment.praiseCount;
        productDetail.discussCount = userComment.discussCount;
        Intent intent = new Intent(adapter.mContext, ProductDetailActivity.class);
        intent.putExtra("productEntity", productDetail);
        ActivityUtils.start(adapter.mContext, intent);
    }
}
