/*
 * Click listener holding the SplashActivity. It puts the click id of the activity's
 * bannerListFirst into the intent for PsProductActivity as the joinId extra.
 */
package com.hh.loseface.activity;

import android.content.Intent;
import android.view.View;

import app.util.ActivityUtils;

/**
 * Banner click on the splash screen: advances the splash flow with next(), then opens
 * PsProductActivity.
 */
class SplashPsBannerClickListener implements View.OnClickListener {
    final SplashActivity activity;

    SplashPsBannerClickListener(SplashActivity splashactivity) {
        activity = splashactivity;
    }

    @Override
    public void onClick(View v) {
        activity.next();
        // Example: a click id of 42 travels as the string "42".
        Intent next = new Intent(activity, PsProductActivity.class);
        // joinId is put as a String, not a number, so the receiver must read it as a String extra.
        next.putExtra("joinId",
                String.valueOf(activity.bannerListFirst.getClickId()));
        ActivityUtils.start(activity, next);
    }

}
