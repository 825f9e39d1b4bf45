/*
 * Drives the resend countdown on PhoneCheckActivity's send-code button, one tick per run, starting
 * from the activity's SEND_MESSAGE_DELAY.
 */
package com.hh.loseface.activity;

import com.rongc.dmx.R;

/**
 * 倒计时的任务
 */
class PhoneCheckCountdownTask implements Runnable {
    final PhoneCheckActivity activity;
    int mParseTime;

    PhoneCheckCountdownTask(PhoneCheckActivity activity) {
        this.activity = activity;
        mParseTime = activity.SEND_MESSAGE_DELAY;
    }

    @Override
    public void run() {
        // Each tick while pressSend holds lowers the count and shows it. E.g. with a delay of 3
        // the button reads 2, 1, 0; the next tick takes the else branch, re-enables the button,
        // restores its label and clears pressSend, which stops the reposting.
        if (mParseTime > 0 && activity.pressSend) {
            mParseTime--;
            activity.mBtnCode.setText(new StringBuilder().append(mParseTime)
                    .append(activity.getResources().getString(R.string.second_later_send)).toString());
        } else {
            mParseTime = activity.SEND_MESSAGE_DELAY;
            activity.mBtnCode.setEnabled(true);
            activity.mBtnCode.setText(R.string.regist_send_code);
            activity.pressSend = false;
        }
        // Reposts itself every second while the countdown runs and the activity is open.
        if (activity.pressSend && !activity.isFinishing()) {
            activity.mBtnCode.postDelayed(this, 1000);
        }
    }
}
