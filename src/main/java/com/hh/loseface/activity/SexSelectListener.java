/*
 * Applies the gender picked in the dialog. Item 0 shows 男 and stores sex 1; item 1 shows 女 and
 * stores sex 0. Each then sends the shared account to the server with the activity's handler. Any
 * other position changes nothing, and the dialog is dismissed in every case.
 */
package com.hh.loseface.activity;

import android.view.View;

import app.net.callback.ServerApi;
import listener.ItemClickListener;
import com.hh.loseface.widget.GenderDialog;

class SexSelectListener implements ItemClickListener {
    final AccountSetActivity activity;
    private final GenderDialog genderDialog;

  SexSelectListener(AccountSetActivity activity, GenderDialog genderDialog){
      this.activity=activity;
      this.genderDialog=genderDialog;
  }
  
  @Override
  public void onItemClick(View view, int position) {
    switch (position) {
    case 0:

        activity.tv_sex.setText("男");// 1为男，0为女
        // userAccountEntity is static on AccountSetActivity, so this change is seen by every
        // reader of that field.
        AccountSetActivity.userAccountEntity.sex=1;
        ServerApi.requestUpdateUser(activity.handler,
                AccountSetActivity.userAccountEntity, false);

        break;

    case 1:
        activity.tv_sex.setText("女");
        AccountSetActivity.userAccountEntity.sex=0;
        ServerApi.requestUpdateUser(activity.handler,
                AccountSetActivity.userAccountEntity, false);

        break;

    default:
        break;
    }

    genderDialog.dismiss();

  }

}
