/*
 * Fills PersonalTaiSubmitActivity's QQ group text view with the qqId from a QqGroupResponse; a
 * failed request is ignored and leaves the view unchanged.
 */
package com.hh.loseface.activity;

import app.net.callback.ResponseListener;
import response.QqGroupResponse;

class PersonalTaiSubmitQqCallback implements ResponseListener<QqGroupResponse> {
    final PersonalTaiSubmitActivity activity;

    PersonalTaiSubmitQqCallback(PersonalTaiSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(QqGroupResponse response) {
        activity.mTvQQGroupNum.setText(response.response.qqId);
    }

    @Override
    public void onFailure(String message) {

    }
}
