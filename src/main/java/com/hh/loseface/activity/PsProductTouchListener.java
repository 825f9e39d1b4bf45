/*
 * Handles a single tap on the product pager. A tap first closes whichever input panel is open,
 * checking the emoji grid before the image grid. Only when neither panel is showing does it open
 * ImagePreviewActivity with the current source topic's url under "productEntity".
 */
package com.hh.loseface.activity;

import android.content.Intent;
import android.view.View;

import app.util.ActivityUtils;
import app.util.StringUtils;
import com.hh.loseface.view.MyViewPager;

class PsProductTouchListener implements MyViewPager.OnSingleTouchListener {
    final PsProductActivity activity;

    PsProductTouchListener(
            final PsProductActivity psProductActivity) {
        this.activity = psProductActivity;
    }

    @Override
    public void onSingleTouch(View v) {
        // Only one branch runs per tap. If both panels are open, the first tap closes the emoji
        // grid and a second tap closes the image grid.
        if (activity.emojiDiscussGridView.isShowing()) {
            activity.showEmotions(false);
        } else if (activity.imageDiscussGridView.isShowing()) {
            activity.showMoreImage(false);
        } else {
            // No preview opens when no source topic is selected or its url is empty.
            if (activity.psSrcEntity != null) {
                if (!StringUtils
                        .isEmpty(activity.psSrcEntity.url)) {
                    Intent intent = new Intent(
                            activity,
                            ImagePreviewActivity.class);
                    intent.putExtra("productEntity",
                            activity.psSrcEntity.url);
                    ActivityUtils.start(activity, intent);

                }
            }
        }
    }
}
