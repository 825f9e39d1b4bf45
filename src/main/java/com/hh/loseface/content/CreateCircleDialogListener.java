/*
 * Reacts to the buttons of the dialog that CircleListHandler builds when the user has no circles.
 * The first button closes the dialog and then opens the circle-creation screen; the second does
 * nothing.
 */
package com.hh.loseface.content;

import app.util.ActivityUtils;
import listener.DialogButtonListener;
import com.hh.loseface.activity.CircleCreateActivity;
import com.hh.loseface.widget.CreateCircleDialog;

class CreateCircleDialogListener implements DialogButtonListener {

    final CircleListHandler circleListHandler;
    private final CreateCircleDialog createCircleDialog;

    CreateCircleDialogListener(CircleListHandler clh, CreateCircleDialog ccdl) {
        circleListHandler = clh;
        createCircleDialog = ccdl;
    }

    @Override
    public void secondBtnClicked() {

    }

    @Override
    public void firstBtnClicked() {
        createCircleDialog.dismiss();
        ActivityUtils.start(circleListHandler.circleListView.mContext, CircleCreateActivity.class);
    }
}
