/*
 * Opens CircleHomeActivity for the tapped circle, passing its id under the "circleId" extra and
 * starting it through ActivityUtils with the adapter's context.
 */
package com.hh.loseface.adapter;

import android.content.Intent;
import android.view.View;

import com.hh.loseface.activity.CircleHomeActivity;

import app.model.CircleEntity;
import app.util.ActivityUtils;

class CircleClickListener implements View.OnClickListener {
    private final CircleEntity circleEntity;
    final CircleAdapter adapter;

    CircleClickListener(CircleAdapter circleAdapter, CircleEntity circle) {
        adapter = circleAdapter;
        circleEntity = circle;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.mContext, CircleHomeActivity.class);
        intent.putExtra("circleId", circleEntity.id);
        ActivityUtils.start(adapter.mContext, intent);
    }
}
