/*
 * Handles the top-user choice in a row's long-press popup: dismisses the popup, then sends a
 * top-user request for this user in the adapter's circle with the adapter's handler, whose
 * top-success case moves the row at currentPosition to the head.
 */
package com.hh.loseface.adapter;

import android.view.View;
import android.widget.PopupWindow;

import app.model.UserBrief;
import app.net.callback.ServerApi;

class TopUserClickListener implements View.OnClickListener {
	private final UserLongClickListener outer;
    private final PopupWindow popupWindow;
	private final UserBrief userInfoEntity;

	TopUserClickListener(UserLongClickListener outer, final PopupWindow popupWindow, final UserBrief userInfoEntity) {
		this.outer = outer;
        this.popupWindow = popupWindow;
		this.userInfoEntity = userInfoEntity;
	}

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        ServerApi.requestCircleTopUser(outer.adapter.handler, outer.adapter.circleId, userInfoEntity.userId);
    }
}
