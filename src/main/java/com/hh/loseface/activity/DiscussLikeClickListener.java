/*
 * Click handler bound to one comment that sends a like request for that comment's id, passing the
 * product detail screen's handler as the target. On the detail handler's success case the comment
 * list is requested again.
 */
package com.hh.loseface.activity;

import android.view.View;

import app.model.DiscussEntity;
import app.net.callback.ServerApi;

class DiscussLikeClickListener implements View.OnClickListener {
    final ProductDetailActivity productDetailActivity;
    private final DiscussEntity discussEntity;

    DiscussLikeClickListener(ProductDetailActivity productDetailActivity, DiscussEntity discussEntity) {
        this.productDetailActivity = productDetailActivity;
        this.discussEntity = discussEntity;
    }

    //评论点赞
    @Override
    public void onClick(View view) {
        ServerApi.requestDiscussZ(productDetailActivity.handler, discussEntity.discussId);
    }
}
