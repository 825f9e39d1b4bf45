/*
 * Opens UserHomeActivity for the user behind a tapped expert view, passing that user's id as
 * discussUserId.
 */
package com.hh.loseface.content;

import android.content.Intent;
import android.view.View;

import app.model.UserBrief;
import app.util.ActivityUtils;
import com.hh.loseface.activity.UserHomeActivity;

class XPlayUserClickListener implements View.OnClickListener {
    final XPlayViewHandler parent;

    XPlayUserClickListener(XPlayViewHandler handler) {
        parent = handler;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(parent.outer.mContext, UserHomeActivity.class);
        // The view's tag must be a UserBrief, as set in initColorDrawIndex, or this cast throws.
        intent.putExtra("discussUserId",((UserBrief) v.getTag()).userId);
        ActivityUtils.start(parent.outer.mContext,intent);
    }
}
