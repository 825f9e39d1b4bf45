/*
 * Closes the text-input dialog and then empties its field, so the next opening starts blank; the
 * dismissal also hides the keyboard.
 */
package com.hh.loseface.widget;

import android.view.View;

class EditClearClickListener implements View.OnClickListener {
    final EditTextDialog dialog;

    EditClearClickListener(EditTextDialog editTextDialog) {
        this.dialog = editTextDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.dialog.mEdtInput.setText("");
    }
}
