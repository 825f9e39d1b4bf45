/*
 * Acts on a choice in ReportReasonDialog. It sends a product report through ServerApi, with the
 * activity's handler for the reply, then dismisses the dialog and finishes the activity it reaches
 * through its ReportClickListener.
 */
package com.hh.loseface.activity;

import android.view.View;

import listener.ItemClickListener;
import app.net.callback.ServerApi;
import com.hh.loseface.widget.ReportReasonDialog;

class PsSrcReportItemClickListener implements ItemClickListener {
    final ReportClickListener listener;
    private final ReportReasonDialog reportReasonDialog;

    PsSrcReportItemClickListener(ReportClickListener listener, ReportReasonDialog reportReasonDialog) {
        this.listener = listener;
        this.reportReasonDialog = reportReasonDialog;
    }

    /**
     * position indexes getActionString() directly, so the dialog's rows must follow that array's
     * order, and a position past its end throws.
     */
    @Override
    public void onItemClick(View view, int position) {
        // The reason text, not its index, is sent. finish() follows at once, so the reply reaches
        // a handler whose activity is closing.
        ServerApi.requestReportProduct(
                listener.activity.handler, listener.activity.psSrcEntity.productId,
                reportReasonDialog.getActionString()[position]);
        reportReasonDialog.dismiss();
        listener.activity.finish();
    }
}
