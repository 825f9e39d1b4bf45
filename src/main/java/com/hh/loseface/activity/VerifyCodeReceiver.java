/*
 * Puts a received verification code into the code input field of the password-recovery screen.
 */
package com.hh.loseface.activity;

import listener.CodeCallback;

class VerifyCodeReceiver implements CodeCallback {
  final FindPwdActivity activity;
  
  VerifyCodeReceiver(FindPwdActivity activity){
    this.activity=activity;
  }
  
  @Override
  public void receive(String code) {
    activity.edit_code.setText(code);
  }

}
