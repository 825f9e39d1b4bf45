/*
 * Click listener that dismisses its DatePickerDialog; the dialog attaches it to the right-hand
 * button.
 */
package com.hh.loseface.widget;

import android.view.View;

class DatePickerDismissListener implements View.OnClickListener {

    final DatePickerDialog dialog;

    DatePickerDismissListener(DatePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
