/*
 * Re-checks PhoneCheckActivity's two buttons whenever the watched text changes, treating that text
 * as the phone number.
 */
package com.hh.loseface.activity;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.StringUtils;

/**
 * 手机号输入的监听
 */
class PhoneCheckCodeWatcher implements TextWatcher {
    final PhoneCheckActivity activity;

    PhoneCheckCodeWatcher(PhoneCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The send-code button stays disabled while pressSend is set, even for a valid number;
        // finishing also needs a non-blank code.
        activity.mBtnCode.setEnabled(StringUtils.isCellphone(s.toString()) && !activity.pressSend);
        activity.mBtnFinish.setEnabled(StringUtils.isCellphone(s.toString()) && activity.mEtCode.getText().toString().trim().length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
