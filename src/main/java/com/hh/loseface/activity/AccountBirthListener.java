/*
 * Receives a birth date chosen in a label selector and shows it in the account screen's birth
 * field. It also stores the date on the shared static user account entity and sends that entity to
 * the server as a user update.
 */
package com.hh.loseface.activity;

import listener.OnLabelSelectedListener;
import app.net.callback.ServerApi;

class AccountBirthListener implements OnLabelSelectedListener {
    final AccountSetActivity accountSetActivity;

    AccountBirthListener(AccountSetActivity accountSetActivity) {
        this.accountSetActivity = accountSetActivity;
    }

    @Override
    public void onselected(String birth) {
        accountSetActivity.tv_birth.setText(birth);
        AccountSetActivity.userAccountEntity.birth = birth;
        //修改生日
        ServerApi.requestUpdateUser(accountSetActivity.handler, AccountSetActivity.userAccountEntity, false);
    }
}
