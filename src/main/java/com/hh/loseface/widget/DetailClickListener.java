/*
 * Click handler for the see-more dialog's detail button that forwards the tap to the dialog's
 * stored DialogButtonListener as a first-button click.
 */
package com.hh.loseface.widget;

import android.view.View;

class DetailClickListener implements View.OnClickListener {
    final SeeMoreDialog seeMoreDialog;

    DetailClickListener(SeeMoreDialog checkedDlg) {
        this.seeMoreDialog = checkedDlg;
    }

    @Override
    public void onClick(View v) {
            // This needs SeeMoreDialog.setOnclickListener to have been called first, because a
            // null listener here throws a NullPointerException.
            seeMoreDialog.checkedListener.firstBtnClicked();
    }
}
