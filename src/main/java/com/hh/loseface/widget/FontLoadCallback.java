/*
 * Completes a FontCenter typeface request for FontChooserDialog: on success it applies the
 * typeface to the dialog's message view and sets the text captured at request time; on failure it
 * toasts the error message.
 */
package com.hh.loseface.widget;

import android.graphics.Typeface;
import android.widget.Toast;

import com.torberio.fontsdk.bean.FailureInfo;
import com.torberio.fontsdk.callback.CloudFontCallBack;

class FontLoadCallback implements CloudFontCallBack {
    final FontChooserDialog dialog;
    private final String message;

    FontLoadCallback(FontChooserDialog fontChooserDialog, String message) {
        this.dialog = fontChooserDialog;
        this.message = message;
    }

    @Override
    public void onSuccess(String fontPath, Typeface typeface) {
        this.dialog.tv_message.setTypeface(typeface);
        this.dialog.tv_message.setText(this.message);
    }

    @Override
    public void onFailure(FailureInfo info) {
        Toast.makeText(this.dialog.mContext, "字体获取失败，" + info.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }
}
