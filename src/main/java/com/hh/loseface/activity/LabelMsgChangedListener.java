/*
 * Copies updated user info from the label page into the discover activity, so the activity's
 * duplicate follow check uses it. A null update is ignored and the old info kept.
 */
package com.hh.loseface.activity;

import app.model.UserOtherInfoEntity;

import com.hh.loseface.content.LabelShowView;

class LabelMsgChangedListener implements LabelShowView.MsgChangedListener {
    final DiscoverActivity activity;

    LabelMsgChangedListener(DiscoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void msgChanged(UserOtherInfoEntity entity) {
        if (entity != null) {
            activity.userOtherInfoEntity = entity;
        }
    }
}
