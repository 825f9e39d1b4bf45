/*
 * Opens the home page of the expert whose item was tapped, reading that expert from the tapped
 * view's tag.
 */
package com.hh.loseface.adapter;

import android.content.Intent;
import android.view.View;

import com.hh.loseface.activity.UserHomeActivity;

import app.model.UserBrief;
import app.util.ActivityUtils;

class ExpertClickListener implements View.OnClickListener {
    final XShowAdapter adapter;

    ExpertClickListener(XShowAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.mContext, UserHomeActivity.class);
        // XShowAdapter tags each expert item with its drObject entry before attaching this
        // listener, and the cast depends on that tag being a UserBrief.
        UserBrief entity = (UserBrief) view.getTag();
        // The user id is passed under the "discussUserId" extra.
        intent.putExtra("discussUserId", entity.userId);
        ActivityUtils.start(adapter.mContext, intent);
    }
}
