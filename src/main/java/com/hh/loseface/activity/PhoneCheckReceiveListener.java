/*
 * Writes a received verification code into PhoneCheckActivity's code field; setText fires any
 * TextWatcher registered on that field.
 */
package com.hh.loseface.activity;

import listener.CodeCallback;

/**
 * 接受到验证码的数据
 */
class PhoneCheckReceiveListener implements CodeCallback {
    final PhoneCheckActivity activity;

    PhoneCheckReceiveListener(PhoneCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void receive(String code) {
        activity.mEtCode.setText(code);
    }
}
