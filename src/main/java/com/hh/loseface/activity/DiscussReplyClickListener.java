/*
 * Click handler that switches the product detail screen to replying to one comment, taking the
 * comment id, author id and nickname from the bound entity.
 */
package com.hh.loseface.activity;

import android.view.View;

import app.model.DiscussEntity;

class DiscussReplyClickListener implements View.OnClickListener {
    final ProductDetailActivity productDetailActivity;
    private final DiscussEntity discussEntity;

    DiscussReplyClickListener(ProductDetailActivity productDetailActivity, DiscussEntity discussEntity) {
        this.productDetailActivity = productDetailActivity;
        this.discussEntity = discussEntity;
    }

    //评论回复
    @Override
    public void onClick(View view) {
        // With discussProduct cleared first, the input watcher keeps the send button visible, and
        // the detail handler does not submit an uploaded image as a product comment.
        productDetailActivity.discussProduct = false;
        productDetailActivity.showEditLayout(true, true);
        productDetailActivity.discussId = discussEntity.discussId;
        productDetailActivity.receiveUserId = discussEntity.discussUserId;
        productDetailActivity.edit_discuss.setHint("回复：" + discussEntity.nickName);
    }
}
