/*
 * Hides the soft keyboard whenever the text-input dialog is dismissed, whichever button or path
 * closed it, because it is the dialog's dismiss listener.
 */
package com.hh.loseface.widget;

import android.content.DialogInterface;

import app.util.KeyboardUtils;

class EditDismissListener implements DialogInterface.OnDismissListener {
    final EditTextDialog dialog;

    EditDismissListener(EditTextDialog editTextDialog) {
        this.dialog = editTextDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        KeyboardUtils.hideInputForced(this.dialog.mContext, this.dialog.mEdtInput);
    }
}
