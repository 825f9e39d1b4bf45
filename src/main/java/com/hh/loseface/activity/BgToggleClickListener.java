/*
 * Flips the edit screen between background colour and text colour mode, and relabels the toggle so
 * its text names the mode now in effect.
 */
package com.hh.loseface.activity;

import android.view.View;

class BgToggleClickListener implements View.OnClickListener {
    final EditPhotoActivity activity;

    BgToggleClickListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // isChooseBg and the label text are changed together in each branch, so they stay in step.
        if (activity.isChooseBg) {
            activity.isChooseBg = false;
            activity.mTvBgFont.setText("字体色");
        } else {
            activity.isChooseBg = true;
            activity.mTvBgFont.setText("背景色");
        }
    }
}
