/*
 * Drives the resend countdown on the verification-code button, rescheduling itself through the
 * button's postDelayed. Each run lowers mParseTime by one and shows it with the "seconds later"
 * suffix. When the count is exhausted or pressSend is cleared, it restores the count, button label
 * and background, and clears pressSend, which stops the reposting.
 */
package com.hh.loseface.activity;

import com.rongc.dmx.R;

class CodeCountdownRunnable implements Runnable {
  final FindPwdActivity activity;

  int mParseTime;
  
  CodeCountdownRunnable(FindPwdActivity activity){
    this.activity=activity;
    // For a delay of 3, successive runs show 2, 1 and 0, and the fourth run resets the button.
    this.mParseTime=activity.SEND_MESSAGE_DELAY;
  }
  
  public void run() {

      if (mParseTime > 0 && activity.pressSend == true) {
          mParseTime--;
          // 修改button控件的显示
          activity.btn_get_code.setText(new StringBuilder().append(mParseTime).append(activity.getResources().getString(R.string.second_later_send)).toString());
      } else {

          mParseTime = activity.SEND_MESSAGE_DELAY;
          activity.btn_get_code.setEnabled(true);
          activity.btn_get_code.setText(R.string.regist_send_code);
          activity.btn_get_code.setBackgroundResource(R.drawable.rose_btn);
          activity.pressSend = false;

      }
      // Reposts itself every second while the countdown runs and the activity is open.
      if (activity.pressSend && !activity.isFinishing()) {
          activity.btn_get_code.postDelayed(this, 1000);
      }
  }

}
