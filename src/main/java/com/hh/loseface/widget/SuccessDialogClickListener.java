/*
 * OK-button handler for SuccessDialog. With a listener set, it only calls firstBtnClicked and
 * leaves dismissing to that listener; otherwise it dismisses the dialog and finishes the hosting
 * Activity when the context is one.
 */
package com.hh.loseface.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

class SuccessDialogClickListener implements View.OnClickListener {
    final SuccessDialog dialog;
    private final Context context;


    SuccessDialogClickListener(SuccessDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (dialog.checkedListener != null) {
            dialog.checkedListener.firstBtnClicked();
        } else {
            dialog.dismiss();
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
    }
}
