/*
 * Callback that puts the product detail screen into reply mode: it clears product comment mode,
 * opens the edit layout, stores the comment and receiver ids, and sets the hint to the user name.
 * The discuss argument is ignored.
 */
package com.hh.loseface.activity;

import listener.DiscussListener;

class DiscussReplyCallback implements DiscussListener {
    final ProductDetailActivity productDetailActivity;

    DiscussReplyCallback(ProductDetailActivity productDetailActivity) {
        this.productDetailActivity = productDetailActivity;
    }

    @Override
    public void reply(boolean discuss, String discussId, String receiveUserId, String user) {
        productDetailActivity.discussProduct = false;
        productDetailActivity.showEditLayout(true, true);
        productDetailActivity.discussId = discussId;
        productDetailActivity.receiveUserId = receiveUserId;
        productDetailActivity.edit_discuss.setHint("回复：" + user);
    }
}
