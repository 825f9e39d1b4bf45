/*
 * Handles the hide-user choice in a row's long-press popup: dismisses the popup, then sends a
 * cancel-user request for this user in the adapter's circle, passing the adapter's handler, whose
 * cancel-success case removes the row at currentPosition.
 */
package com.hh.loseface.adapter;

import android.view.View;
import android.widget.PopupWindow;

import app.model.UserBrief;
import app.net.callback.ServerApi;

class CancelUserClickListener implements View.OnClickListener {
	private final UserLongClickListener outer;
    private final PopupWindow popupWindow;
	private final UserBrief userInfoEntity;

	CancelUserClickListener(UserLongClickListener outer, final PopupWindow popupWindow, final UserBrief userInfoEntity) {
        this.outer = outer;
        this.popupWindow = popupWindow;
        this.userInfoEntity = userInfoEntity;
	}

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        ServerApi.requestCircleCancelUser(outer.adapter.handler, outer.adapter.circleId, userInfoEntity.userId);
    }
}
