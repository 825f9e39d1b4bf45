/*
 * Enables PhoneCheckActivity's finish button only when mEtPhone, re-read and trimmed on each
 * change, holds a valid cellphone number and the watched text is non-empty.
 */
package com.hh.loseface.activity;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.StringUtils;

/**
 * 验证码输入的监听
 */
class PhoneCheckPhoneWatcher implements TextWatcher {
    final PhoneCheckActivity activity;

    PhoneCheckPhoneWatcher(PhoneCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String phone = activity.mEtPhone.getText().toString().trim();
        activity.mBtnFinish.setEnabled(StringUtils.isCellphone(phone) && s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
