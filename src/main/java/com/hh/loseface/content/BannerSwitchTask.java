/*
 * Rotates the banners of SinglelineBottomView every three seconds. Each run advances a shared
 * counter, picks the next entry from adList, and plays the push_top_out animation while hiding the
 * row. BannerAnimationListener fills and shows the row again.
 */
package com.hh.loseface.content;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.model.BannerEntity;

import com.rongc.dmx.R;

class BannerSwitchTask implements Runnable {

    final SinglelineBottomView singlelineBottomView;

    /**
     * Number of banners to cycle through; it must not be zero, because it is used as a modulus.
     */
    private final int size;

    BannerSwitchTask(SinglelineBottomView singlelineBottomView, int size) {
        this.singlelineBottomView = singlelineBottomView;

        this.size = size;
    }

    @Override
    public void run() {
        // Reset keeps the counter bounded: with size 4 it climbs to 400 (index 0), then goes back
        // to 0, and the increment makes it 1 (index 1), so the order does not break.
        if (this.singlelineBottomView.addSelfIndex == size * 100) {
            this.singlelineBottomView.addSelfIndex = 0;
        }
        this.singlelineBottomView.addSelfIndex++;
        int index = this.singlelineBottomView.addSelfIndex % size;
        this.singlelineBottomView.banObjectEntity = this.singlelineBottomView.adList.get(index);

        Animation adOutAnim = AnimationUtils.loadAnimation(
                this.singlelineBottomView.mContext, R.anim.push_top_out);
        adOutAnim.setAnimationListener(new BannerAnimationListener(this));
        this.singlelineBottomView.ad_singleline_layout.setAnimation(adOutAnim);
        this.singlelineBottomView.ad_singleline_layout.setVisibility(View.GONE);
        // Re-posts itself on the row's queue; nothing here ever stops the loop.
        this.singlelineBottomView.ad_singleline_layout.postDelayed(this, 3 * 1000);
    }

}
