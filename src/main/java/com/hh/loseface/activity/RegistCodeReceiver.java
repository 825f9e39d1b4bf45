/*
 * Puts a verification code delivered through CodeCallback into RegistActivity's code field,
 * replacing its text.
 */
package com.hh.loseface.activity;

import listener.CodeCallback;

class RegistCodeReceiver implements CodeCallback {
    final RegistActivity activity;

    RegistCodeReceiver(
            RegistActivity registActivity) {
        this.activity = registActivity;
    }

    @Override
    public void receive(String verification_code) {
        activity.edit_code.setText(
                verification_code);
    }
}
