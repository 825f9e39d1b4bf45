/*
 * Fills the single-line ad row with the title and logo of the ad held by
 * adRotateTask.viewHandler.adSinglelineView once the outgoing animation ends. It then shows the
 * row again and attaches the push_bottom_in animation so the new ad slides in. Nothing happens on
 * animation start or repeat.
 */
package com.hh.loseface.content;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.rongc.dmx.R;

class AdAnimationListener implements Animation.AnimationListener {

    final AdRotateTask adRotateTask;

    AdAnimationListener(AdRotateTask adRotateTask) {
        this.adRotateTask = adRotateTask;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // advertEntity is read when the animation ends, so the row shows whichever ad was selected
        // before the out animation began.
        adRotateTask.viewHandler.adSinglelineView.tv_ad_content
                .setText(adRotateTask.viewHandler.adSinglelineView.advertEntity.title);
        adRotateTask.viewHandler.adSinglelineView.imageLoader.displayImage(
                adRotateTask.viewHandler.adSinglelineView.advertEntity.logo,
                adRotateTask.viewHandler.adSinglelineView.icon_ad_type,
                adRotateTask.viewHandler.adSinglelineView.options);
        adRotateTask.viewHandler.adSinglelineView.ad_singleline_layout.setVisibility(View.VISIBLE);
        Animation adInAnim = AnimationUtils
                .loadAnimation(adRotateTask.viewHandler.adSinglelineView.mContext,
                        R.anim.push_bottom_in);
        // Only attaches the animation with setAnimation; it runs when the now visible row is next
        // drawn.
        adRotateTask.viewHandler.adSinglelineView.ad_singleline_layout.setAnimation(adInAnim);
    }

}
