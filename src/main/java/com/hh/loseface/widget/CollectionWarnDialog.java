/*
 * Centered notice dialog built from a layout whose complete button closes it through
 * CollectionWarnDismissListener. The window is sized after the content view is set, and a button
 * listener can be stored through setOnclickListener.
 */
package com.hh.loseface.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import listener.DialogButtonListener;
import com.hh.loseface.AppConstants;
import com.hh.loseface.base.BaseDialog;
import com.rongc.dmx.R;

/**
 * 收藏提示对话框
 */
public class CollectionWarnDialog extends BaseDialog {

    private DialogButtonListener checkedListener;

    public CollectionWarnDialog(Context context) {
        super(context, R.style.CenterDialog);
        View view = mLayoutInflater
                .inflate(R.layout.dialog_collection_warn, null);
        view.findViewById(R.id.btn_complete).setOnClickListener(
                new CollectionWarnDismissListener(this));
        setContentView(view);
        // Width is three quarters of the screen width held in AppConstants, so a 1080 px screen
        // gives 810 px. Height wraps the content.
        getWindow().setLayout(AppConstants.mScreenWidth * 3 / 4,
                LayoutParams.WRAP_CONTENT);
    }

    public void setOnclickListener(DialogButtonListener checkedListener) {
        this.checkedListener = checkedListener;

    }

}
