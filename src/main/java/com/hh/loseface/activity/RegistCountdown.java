/*
 * Counts down RegistActivity's get-code button once per second from SEND_MESSAGE_DELAY while
 * pressSend holds. When the count runs out or pressSend is cleared, it re-enables the button with
 * its send text and background.
 */
package com.hh.loseface.activity;

import com.rongc.dmx.R;

/**
 * 验证码重发倒计时，每秒执行一次
 */

class RegistCountdown implements Runnable {
    final RegistActivity activity;

    /**
     * mParseTime holds the seconds still to show. It goes back to SEND_MESSAGE_DELAY on restore,
     * so the next send starts a full countdown.
     */
    int                  mParseTime;

    RegistCountdown(
            RegistActivity registActivity) {
        this.activity = registActivity;
        mParseTime = activity.SEND_MESSAGE_DELAY;
    }

    @Override
    public void run() {
        // E.g. if SEND_MESSAGE_DELAY were 3, the ticks show 2, 1 and 0 and the fourth tick
        // restores the button.
        if (mParseTime > 0 && activity.pressSend) {
            mParseTime--;
            activity.btn_get_code
                    .setText(mParseTime
                            + activity.getResources()
                                    .getString(
                                            R.string.second_later_send));
        } else {
            mParseTime = activity.SEND_MESSAGE_DELAY;
            activity.btn_get_code.setEnabled(true);
            activity.btn_get_code
                    .setText(R.string.regist_send_code);
            activity.btn_get_code
                    .setBackgroundResource(
                            R.drawable.rose_btn);
            activity.pressSend = false;
        }
        // Each tick of a running countdown posts the next one while the screen is open; the tick
        // that restores the button ends it.
        if (activity.pressSend && !activity.isFinishing()) {
            activity.btn_get_code.postDelayed(this, 1000);
        }

    }
}
