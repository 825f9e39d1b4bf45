/*
 * Handles PricePsActivity's title menu. Every choice is stored as currentType and clears the image
 * memory cache, and only index 0 also opens UserPricePsActivity.
 */
package com.hh.loseface.activity;

import app.util.ActivityUtils;
import com.hh.loseface.widget.TitleMenuDialog.OnMenuItemClickListener;

class PricePsMenuListener implements OnMenuItemClickListener {
    final PricePsActivity activity;
    PricePsMenuListener(PricePsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemClick(int position) {
        activity.currentType = position;
        activity.imageLoader.clearMemoryCache(); // 清理缓存
        switch (position) {
            case 0:
                ActivityUtils.start(activity, UserPricePsActivity.class);
                break;
        }
    }
}
