/*
 * Routes a reply request from the comment list into PsProductActivity, which it reaches through
 * the handler's activity field. It records where the next comment should go and then opens the
 * edit layout.
 */
package com.hh.loseface.activity;

import listener.DiscussListener;
import app.util.StringUtils;

class PsSrcDiscussReplyListener implements DiscussListener {
    final PsProductHandler handler;

    PsSrcDiscussReplyListener(PsProductHandler handler) {
        this.handler = handler;
    }

    @Override
    public void reply(boolean isSub, String id, String userId, String userName) {
        // An empty userName means commenting on product id. A name means replying to comment id by
        // userId, with the name shown as the hint.
        if (StringUtils.isEmpty(userName)) {
            // discussProduct is the flag that tells the two cases apart, since neither branch
            // clears the fields the other branch sets.
            handler.activity.discussProduct = true;
            handler.activity.productId = id;
            handler.activity.showEditLayout(true, false);
        } else {
            handler.activity.discussProduct = false;
            handler.activity.discussId = id;
            handler.activity.receiveUserId = userId;
            // Example: a user name X gives the hint 回复：X, with no space after the colon.
            handler.activity.edit_discuss.setHint("回复：" + userName);
            // The second argument of showEditLayout is true only on this reply path and false for
            // a product comment.
            handler.activity.showEditLayout(true, true);
        }
    }
}
