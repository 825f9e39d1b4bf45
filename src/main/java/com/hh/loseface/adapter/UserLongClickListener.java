/*
 * Shows a small popup with top and hide actions beside a long-pressed user row, and records the
 * row's index in the adapter so the handler knows which entry to change when the server replies.
 */
package com.hh.loseface.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import app.model.UserBrief;

import com.hh.loseface.AppConstants;
import com.rongc.dmx.R;

class UserLongClickListener implements View.OnLongClickListener {
    final UserFansAdapter adapter;
    private final int position;
    private final UserBrief userInfoEntity;

    UserLongClickListener(final UserFansAdapter adapter, final int position, final UserBrief userInfoEntity) {
        this.adapter = adapter;
        this.position = position;
        this.userInfoEntity = userInfoEntity;
    }

    @Override
    public boolean onLongClick(View v) {
        View view = adapter.mLayoutInflater
                .inflate(R.layout.popup_circle_item_user,
                        null);
        // Popup width is the screen width divided by 3.5; its height comes from the
        // circle_popup_width dimension.
        final PopupWindow popupWindow = new PopupWindow(
                view,
                (int) (AppConstants.mScreenWidth / 3.5),
                adapter.mContext.getResources()
                        .getDimensionPixelSize(
                                R.dimen.circle_popup_width));
        // 需要设置一下此参数，点击外边可消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        int offsetX = (int) (AppConstants.mScreenWidth / 4.5);
        // showAsDropDown places the popup below the row; shifting up by one and a half row
        // heights, e.g. -150 for a 100 px row, lifts its top to half a row above the row's top.
        int offsetY = -v.getHeight() - v.getHeight() / 2;

        popupWindow.showAsDropDown(v, offsetX, offsetY);
        // Set before either button can be pressed, since both reply cases index userLists with it.
        adapter.currentPosition = position;

        view.findViewById(R.id.tv_top_user)
                .setOnClickListener(new TopUserClickListener(this,popupWindow, userInfoEntity));
        view.findViewById(R.id.tv_nosee_user)
                .setOnClickListener(new CancelUserClickListener(this,popupWindow, userInfoEntity));

        // The long press is consumed, so releasing does not also open the user's page.
        return true;
    }
}
