/*
 * Applies a choice from EducationActionDialog: the entry at position in the dialog's action
 * strings is shown in tv_education, stored on the static AccountSetActivity.userAccountEntity and
 * sent to the server, whose reply goes to activity.handler.
 */
package com.hh.loseface.activity;

import android.view.View;

import listener.ItemClickListener;
import app.net.callback.ServerApi;
import com.hh.loseface.widget.EducationActionDialog;

class EducationClickListener implements ItemClickListener {
    final AccountSetActivity activity;
    private final EducationActionDialog educationDialog;

    EducationClickListener(AccountSetActivity activity, EducationActionDialog educationDialog) {
        this.activity = activity;
        this.educationDialog = educationDialog;
    }

    @Override
    public void onItemClick(View view, final int position) {
        educationDialog.dismiss();
        activity.tv_education.setText(educationDialog.getActionString()[position]);
        AccountSetActivity.userAccountEntity.education = educationDialog.getActionString()[position];
        ServerApi.requestUpdateUser(activity.handler, AccountSetActivity.userAccountEntity, false);
    }
}
