/*
 * Passes a click on the create-circle button to the dialog's button listener as its first-button
 * callback, and does nothing while none is set.
 */
package com.hh.loseface.widget;

import android.view.View;

class CreateCircleClickListener implements View.OnClickListener {
    final CreateCircleDialog dialog;

    CreateCircleClickListener(CreateCircleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.checkedListener != null) {
            dialog.checkedListener.firstBtnClicked();
        }
    }
}
