package com.hh.loseface.activity;

import android.content.Intent;
import android.view.View;

import com.hh.loseface.AppConstants;

import app.util.ActivityUtils;
import app.util.AppSettings;

class WelcomeClickListener implements View.OnClickListener {
    final WelComeActivity activity;

    WelcomeClickListener(WelComeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The finish flag lets the start-and-save-version step run at most once. Finishing runs on
        // every click.
        if (!activity.finish) {
            activity.finish = true;
            Intent intent = new Intent(activity, MainHomeActivity.class);
            ActivityUtils.start(activity, intent);
            AppSettings.setVersionCode(AppConstants.OSVERSION_CODE);
        }
        activity.finish();
    }
}
