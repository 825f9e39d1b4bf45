/*
 * Receives reply requests from the product list and sets up PsProductActivity's comment editor for
 * the chosen target. The target is either a work, with its comments loaded if needed, or one
 * comment, with a reply hint.
 */
package com.hh.loseface.activity;

import app.util.StringUtils;
import app.net.callback.ServerApi;
import listener.DiscussListener;

class PsReplyCallback implements DiscussListener {
    final PsProductActivity activity;

    PsReplyCallback(
            PsProductActivity psProductActivity) {
        this.activity = psProductActivity;
    }

    @Override
    public void reply(boolean replySrc, String objectId,
            String objectUserId, String content) {
        // replySrc is cleared on every call, which undoes the source-topic mode that
        // ProductSrcClickListener turns on.
        activity.replySrc = false;
        // 无回复对象时评论作品，否则回复该评论
        if (StringUtils.isEmpty(content)) {
            activity.discussProduct = true;
            activity.productId = objectId;
            activity.showEditLayout(true, false);
            // Comments are requested from page 1 only when the adapter has no list stored for this
            // product. Opening the editor again for the same work sends no second request.
            if (activity.psProductAdapter
                    .getDiscussList(activity.productId) == null) {
                ServerApi.requestMoreDiscussList(
                        activity.handler,
                        activity.productId, 1);
            }
        } else {
            // In reply mode objectId is kept as discussId and objectUserId as receiveUserId. The
            // hint becomes "回复：" plus content, and showEditLayout gets true as its second argument
            // only here.
            activity.discussProduct = false;
            activity.discussId = objectId;
            activity.receiveUserId = objectUserId;
            activity.edit_discuss.setHint("回复："
                    + content);
            activity.showEditLayout(true, true);
        }
    }
}
