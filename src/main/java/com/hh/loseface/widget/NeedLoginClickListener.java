/*
 * Handles the login button of NeedLoginDialog: it dismisses the dialog, then calls the registered
 * listener's firstBtnClicked. With no listener set, the click only closes the dialog.
 */
package com.hh.loseface.widget;

import android.view.View;

class NeedLoginClickListener implements View.OnClickListener {
    final NeedLoginDialog dialog;


    NeedLoginClickListener(NeedLoginDialog dialog) {
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.checkedListener != null) {
            dialog.checkedListener.firstBtnClicked();
        }

    }
}
