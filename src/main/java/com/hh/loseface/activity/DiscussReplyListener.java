/*
 * Opens the reply box for a comment. It makes the input row visible, stores the discussion and
 * recipient ids on the activity and sets the hint to the recipient's nickname. The isReply flag is
 * not read.
 */
package com.hh.loseface.activity;

import android.view.View;

import listener.DiscussListener;

class DiscussReplyListener implements DiscussListener {
    final DiscussDetailActivity activity;

    DiscussReplyListener(DiscussDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void reply(boolean isReply, String discussId, String receiveUserId, String nickName) {
        activity.discuss_edit_layout.setVisibility(View.VISIBLE);
        activity.discussId = discussId;
        activity.receiveUserId = receiveUserId;
        activity.edit_discuss.setHint("回复：" + nickName);
    }
}
