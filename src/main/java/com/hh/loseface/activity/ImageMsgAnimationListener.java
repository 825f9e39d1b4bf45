/*
 * Animation listener that reveals the hidden image message layout when the observed animation
 * starts and slides it in from the left, mirroring the comment edit listener, which slides from
 * the right.
 */
package com.hh.loseface.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.rongc.dmx.R;

class ImageMsgAnimationListener implements Animation.AnimationListener {
    final ProductDetailActivity productDetailActivity;

    ImageMsgAnimationListener(ProductDetailActivity productDetailActivity) {
        this.productDetailActivity = productDetailActivity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Only a GONE layout is made visible and animated, so an already shown layout is left
        // untouched when the animation starts again.
        if (productDetailActivity.image_msg_layout.getVisibility() == View.GONE) {
            productDetailActivity.image_msg_layout.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(productDetailActivity, R.anim.push_left_in);
            productDetailActivity.image_msg_layout.setAnimation(anim);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
