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
        adRotateTask.adSinglelineViewHandler.adSinglelineView.tv_ad_content
                .setText(adRotateTask.adSinglelineViewHandler.adSinglelineView.advertEntity.title);
        adRotateTask.adSinglelineViewHandler.adSinglelineView.imageLoader.displayImage(
                adRotateTask.adSinglelineViewHandler.adSinglelineView.advertEntity.logo,
                adRotateTask.adSinglelineViewHandler.adSinglelineView.icon_ad_type,
                adRotateTask.adSinglelineViewHandler.adSinglelineView.options);
        adRotateTask.adSinglelineViewHandler.adSinglelineView.ad_singleline_layout.setVisibility(View.VISIBLE);
        Animation adInAnim = AnimationUtils
                .loadAnimation(adRotateTask.adSinglelineViewHandler.adSinglelineView.mContext,
                        R.anim.push_bottom_in);
        adRotateTask.adSinglelineViewHandler.adSinglelineView.ad_singleline_layout.setAnimation(adInAnim);
    }

}
