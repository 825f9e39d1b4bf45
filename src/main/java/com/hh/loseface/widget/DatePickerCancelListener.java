/*
 * Reads the dialog's datePicker field directly and formats its date. It hands the date to
 * OnLabelSelectedListener before dismiss, while the picker still holds the values.
 */
package com.hh.loseface.widget;

import android.view.View;

import listener.OnLabelSelectedListener;

/**
 * The left button: reports the picked date as "year-month-day" (for example "1990-05-12", the
 * form showDateDialog reads back) and closes the dialog.
 */
class DatePickerCancelListener implements View.OnClickListener {

    final DatePickerDialog dialog;
    private final OnLabelSelectedListener onLabelSelectedListener;

    DatePickerCancelListener(DatePickerDialog dialog, OnLabelSelectedListener onLabelSelectedListener) {
        this.dialog = dialog;
        this.onLabelSelectedListener = onLabelSelectedListener;
    }

    @Override
    public void onClick(View v) {
        // DatePicker months are 0-based, so 1 is added back.
        String date = String.format("%d-%02d-%02d", dialog.datePicker.getYear(),
                dialog.datePicker.getMonth() + 1, dialog.datePicker.getDayOfMonth());
        // %02d pads to two digits: year 1990, month index 4 and day 7 give "1990-05-07".
        onLabelSelectedListener.onselected(date);
        dialog.dismiss();
    }
}
