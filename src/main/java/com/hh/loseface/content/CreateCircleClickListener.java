/*
 * Opens the circle-creation screen from CircleListView's context when the attached view is
 * clicked; which view was clicked makes no difference.
 */
package com.hh.loseface.content;

import android.view.View;

import app.util.ActivityUtils;
import com.hh.loseface.activity.CircleCreateActivity;

class CreateCircleClickListener implements View.OnClickListener {

    final CircleListView circleListView;

    CreateCircleClickListener(CircleListView clv) {
        circleListView = clv;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.start(circleListView.mContext,
                CircleCreateActivity.class);
    }
}
