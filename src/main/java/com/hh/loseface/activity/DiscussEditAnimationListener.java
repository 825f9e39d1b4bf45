/*
 * Animation listener that reveals the hidden comment edit layout when the observed animation
 * starts and slides it in from the right; the end and repeat callbacks do nothing.
 */
package com.hh.loseface.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.rongc.dmx.R;

class DiscussEditAnimationListener implements Animation.AnimationListener {
    final ProductDetailActivity productDetailActivity;

    DiscussEditAnimationListener(ProductDetailActivity productDetailActivity) {
        this.productDetailActivity = productDetailActivity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Only a GONE layout is made visible and animated, so a start while the layout is already
        // visible does not replay the slide-in.
        if (productDetailActivity.discuss_edit_layout.getVisibility() == View.GONE) {
            productDetailActivity.discuss_edit_layout.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(productDetailActivity, R.anim.push_right_in);
            productDetailActivity.discuss_edit_layout.setAnimation(anim);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
