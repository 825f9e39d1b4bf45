/*
 * Fills the banner row of SinglelineBottomView with the name and picture of the current
 * banObjectEntity when the outgoing animation ends. It then makes the row visible again and
 * attaches the push_bottom_in animation. Start and repeat events are ignored.
 */
package com.hh.loseface.content;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.rongc.dmx.R;

class BannerAnimationListener implements Animation.AnimationListener {

    final BannerSwitchTask bannerSwitchTask;

    BannerAnimationListener(BannerSwitchTask bannerSwitchTask) {
        this.bannerSwitchTask = bannerSwitchTask;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // banObjectEntity was already advanced by BannerSwitchTask.run before the out animation
        // started, so this shows the next banner.
        bannerSwitchTask.singlelineBottomView.tv_ad_content.setText(bannerSwitchTask.singlelineBottomView.banObjectEntity.getName());
        bannerSwitchTask.singlelineBottomView.imageLoader.displayImage(
                bannerSwitchTask.singlelineBottomView.banObjectEntity.getPicUrl(),
                bannerSwitchTask.singlelineBottomView.icon_ad_type,
                bannerSwitchTask.singlelineBottomView.options);
        // BannerSwitchTask.run sets the row to GONE right after attaching the out animation; the
        // row must be made VISIBLE here or the in animation would never be seen.
        bannerSwitchTask.singlelineBottomView.ad_singleline_layout.setVisibility(View.VISIBLE);
        Animation adInAnim = AnimationUtils
                .loadAnimation(bannerSwitchTask.singlelineBottomView.mContext, R.anim.push_bottom_in);
        bannerSwitchTask.singlelineBottomView.ad_singleline_layout.setAnimation(adInAnim);
    }

}
