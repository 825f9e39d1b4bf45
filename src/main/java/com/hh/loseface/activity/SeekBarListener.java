/*
 * Uses the editor's level bar only to flip its selected state, which a state-list drawable can use
 * to restyle it. The start and stop tracking callbacks do nothing.
 */
package com.hh.loseface.activity;

import android.widget.SeekBar;

/**
 * The editor's level bar. Like ThemePhotoEditSeekBarListener it marks the bar selected at any
 * nonzero level; EditPhotoActivity keeps no value for the level to drive.
 */
class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final EditPhotoActivity activity;

    SeekBarListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Example: progress 0 clears the selected state and progress 1 or more sets it, whether
        // the user or code made the change.
        seekBar.setSelected(progress > 0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
