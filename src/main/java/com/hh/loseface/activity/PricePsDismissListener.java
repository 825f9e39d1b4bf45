/*
 * Resets PricePsActivity's filter label and arrow to their unselected state by calling chooseState
 * with false when the popup closes.
 */
package com.hh.loseface.activity;

import android.widget.PopupWindow;

class PricePsDismissListener implements PopupWindow.OnDismissListener {
    final PricePsActivity activity;

    PricePsDismissListener(PricePsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.chooseState(activity.mTvShai, activity.mIvArrow, false);
    }
}
