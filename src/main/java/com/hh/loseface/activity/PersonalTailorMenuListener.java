/*
 * Routes PersonalTailorActivity's title-menu choices: index 0 opens UserOrderActivity and index 1
 * asks BannerManager to show the help page keyed help2; any other index does nothing.
 */
package com.hh.loseface.activity;

import app.util.ActivityUtils;
import app.util.BannerManager;
import com.hh.loseface.widget.TitleMenuDialog.OnMenuItemClickListener;

class PersonalTailorMenuListener implements OnMenuItemClickListener {
    final PersonalTailorActivity activity;

    PersonalTailorMenuListener(PersonalTailorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemClick(int position) {
        switch (position) {
            case 0:
                ActivityUtils.start(activity, UserOrderActivity.class);
                break;
            case 1:
                BannerManager.getInstance().skipToHelp(activity, "help2");
                break;
        }
    }
}
