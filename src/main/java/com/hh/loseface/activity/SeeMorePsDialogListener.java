package com.hh.loseface.activity;

import android.content.Intent;

import listener.DialogButtonListener;
import app.util.ActivityUtils;
import com.hh.loseface.widget.SeeMoreDialog;

/**
 * Handles SeeMoreDialog's two buttons for the image preview: the second only closes the dialog;
 * the first opens PsProductActivity with the preview's joinId and then finishes the preview, so
 * going back skips it.
 */
class SeeMorePsDialogListener implements DialogButtonListener {
    final PsImageLoadMoreListener listener;
    private final SeeMoreDialog seeMoreDialog;

    SeeMorePsDialogListener(PsImageLoadMoreListener listener, SeeMoreDialog seeMoreDialog) {
        this.listener = listener;
        this.seeMoreDialog = seeMoreDialog;
    }

    @Override
    public void secondBtnClicked() {
        seeMoreDialog.dismiss();
    }

    @Override
    public void firstBtnClicked() {
        seeMoreDialog.dismiss();
        Intent intent = new Intent(listener.activity, PsProductActivity.class);
        intent.putExtra("joinId", listener.activity.joinId);
        ActivityUtils.start(listener.activity, intent);
        listener.activity.finish();
    }
}
