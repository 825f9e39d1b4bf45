/*
 * Drives the image filter in ThemePhotoEditActivity from one slider. While the slider is dragged,
 * it sets sigma, brightness and contrast to a single value. On release, it processes tmpBitmap
 * into themeBitmap and shows the result.
 */
package com.hh.loseface.activity;

import android.widget.SeekBar;

class ThemePhotoEditSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final ThemePhotoEditActivity activity;

    ThemePhotoEditSeekBarListener(ThemePhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Filtering runs only when the touch ends, not on every progress step, reading from
        // tmpBitmap and writing into themeBitmap.
        activity.imageProcessUtil.progressBitmap(activity.tmpBitmap,
                activity.themeBitmap, activity.nSigma, activity.nBrightness,
                activity.nContrast);
        activity.touchImageView.setImageBitmap(activity.themeBitmap);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress maps linearly, so 50 gives 1.0 and 100 gives 2.0, and all three parameters
        // share that value.
        activity.nSigma = (float) (progress * 0.02);
        activity.nBrightness = activity.nSigma;
        activity.nContrast = activity.nSigma;
        // The bar is marked selected for any non-zero progress and unselected at 0.
        seekBar.setSelected(progress > 0);
    }

}
