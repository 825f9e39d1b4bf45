/*
 * After dismissing the text-input dialog, toasts a prompt when the text is empty, or else hands
 * the sticker view and the text to the callback.
 */
package com.hh.loseface.widget;

import android.view.View;

import app.util.StringUtils;
import app.util.ToastUtils;

class EditSureClickListener implements View.OnClickListener {
    final EditTextDialog dialog;

    EditSureClickListener(EditTextDialog editTextDialog) {
        this.dialog = editTextDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        if (StringUtils.isEmpty(this.dialog.getEditTextStr())) {
            ToastUtils.show("请输入内容", 100);
        } else if (this.dialog.mOnClickCallback != null) {
            this.dialog.mOnClickCallback.onSureClick(this.dialog.mMatrixImageView, this.dialog.getEditTextStr());
            // The field is cleared only on this path, so empty input or a missing callback leaves
            // it as it is.
            this.dialog.mEdtInput.setText("");
        }
    }
}
