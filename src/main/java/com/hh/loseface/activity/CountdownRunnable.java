package com.hh.loseface.activity;

import android.widget.TextView;

/**
 * Shows a 24-hour countdown from joinTime as zero-padded hours, minutes and seconds in three
 * TextViews, then posts itself again on tvHour so the display updates every second.
 */
class CountdownRunnable implements Runnable {
    final PsProductActivity activity;
    private final long joinTime;
    private final TextView tvHour;
    private final TextView tvMin;
    private final TextView tvSecond;

    CountdownRunnable(PsProductActivity activity, long joinTime, TextView tvHour, TextView tvMin, TextView tvSecond) {
        this.activity = activity;
        this.joinTime = joinTime;
        this.tvHour = tvHour;
        this.tvMin = tvMin;
        this.tvSecond = tvSecond;
    }

    @Override
    public void run() {
        // The deadline is joinTime plus 86,400,000 ms; remaining seconds are clamped at 0, so a
        // passed deadline reads 00:00:00.
        long msTime = joinTime + 24 * 3600 * 1000;
        long countdownSateTime = (msTime - System.currentTimeMillis()) / 1000;
        long endTime = Math.max(countdownSateTime, 0);
        long minTime = endTime / 60;
        int hourTime = (int) (minTime / 60);

        String second;
        // Example: 3725 s left gives minTime 62 and hourTime 1, so seconds 3725 % 60 = 5 shows
        // "05", minutes 62 % 60 = 2 shows "02" and the hour shows "01".
        if (Math.abs(endTime % 60) >= 10) {
            second = String.valueOf(endTime % 60);
        } else {
            second = String.valueOf("0" + endTime % 60);
        }
        String min;
        if (Math.abs(minTime % 60) >= 10) {
            min = String.valueOf(minTime % 60);
        } else {
            min = String.valueOf("0" + minTime % 60);
        }
        String hour;
        if (Math.abs(hourTime) >= 10) {
            hour = String.valueOf(hourTime);
        } else {
            hour = String.valueOf("0" + hourTime);
        }
        tvHour.setText(hour);
        tvMin.setText(min);
        tvSecond.setText(second);
        // Each run schedules the next one; nothing in this class stops the loop.
        tvHour.postDelayed(this, 1000);
    }
}
