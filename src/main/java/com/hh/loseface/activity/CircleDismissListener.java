/*
 * Handles the dissolve-circle dialog: the second button sends the dismiss request for the current
 * circle to the activity's handler, and both buttons close the dialog.
 */
package com.hh.loseface.activity;

import com.hh.loseface.widget.DissolveCircleDialog;

import app.net.callback.ServerApi;
import listener.DialogButtonListener;

class CircleDismissListener implements DialogButtonListener {
    final CircleEditActivity activity;
    private final DissolveCircleDialog circleDismissDialog;

    CircleDismissListener(CircleEditActivity activity, DissolveCircleDialog circleDismissDialog) {
        this.activity = activity;
        this.circleDismissDialog = circleDismissDialog;
    }

    @Override
    public void secondBtnClicked() {
        // activity.circleEntity must be non-null here because its id is read.
        ServerApi.requestCircleDismiss(activity.handler, activity.circleEntity.id);
        circleDismissDialog.dismiss();
    }

    @Override
    public void firstBtnClicked() {
        circleDismissDialog.dismiss();
    }
}
