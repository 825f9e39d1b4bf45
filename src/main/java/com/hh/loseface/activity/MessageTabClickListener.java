/*
 * Switches the message pager to the page index stored in the clicked view's tag, which must be an
 * Integer.
 */
package com.hh.loseface.activity;

import android.view.View;

class MessageTabClickListener implements View.OnClickListener {
  final MessageActivity activity;
  
  MessageTabClickListener(MessageActivity activity){
    this.activity=activity;
  }
  
  @Override
  public void onClick(View v) {

      v.getId();
      activity.message_view_pager.setCurrentItem((Integer) v.getTag());
  }

}
