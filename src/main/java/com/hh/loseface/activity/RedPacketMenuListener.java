/*
 * Maps the red packet title menu to actions: item 0 opens XXiuStoreActivity, item 1 opens the
 * "help6" help page through BannerManager, and other positions do nothing.
 */
package com.hh.loseface.activity;

import com.hh.loseface.widget.TitleMenuDialog;

import app.util.ActivityUtils;
import app.util.BannerManager;

class RedPacketMenuListener implements TitleMenuDialog.OnMenuItemClickListener {
    final UserRedPacketActivity activity;

    RedPacketMenuListener(UserRedPacketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemClick(int position) {
        switch (position) {
            case 0:
                ActivityUtils.start(activity, XXiuStoreActivity.class);
                break;
            case 1:
                BannerManager.getInstance().skipToHelp(activity, "help6");
                break;
        }
    }
}
