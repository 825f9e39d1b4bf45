/*
 * Puts a verification code delivered through CodeCallback into RechargePhoneActivity's code field,
 * replacing its text.
 */
package com.hh.loseface.activity;

import listener.CodeCallback;

class RechargeCodeReceiver implements CodeCallback {
    final RechargePhoneActivity activity;

    RechargeCodeReceiver(
            RechargePhoneActivity rechargePhoneActivity) {
        this.activity = rechargePhoneActivity;
    }

    @Override
    public void receive(String verification_code) {
        activity.edit_code.setText(
                verification_code);
    }
}
