package com.hh.loseface.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.hh.loseface.widget.ReportReasonDialog;

/**
 * Closes the popup and creates a ReportReasonDialog whose item choices go to a
 * PsSrcReportItemClickListener built from this listener and the dialog.
 */
class ReportClickListener implements View.OnClickListener {
    final PsProductActivity activity;
    private final PopupWindow popupWindow;

    ReportClickListener(PsProductActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        final ReportReasonDialog dialog = new ReportReasonDialog(activity);
        dialog.setOnItemClickListener(new PsSrcReportItemClickListener(this, dialog));
    }
}
