/*
 * Keeps the message tabs in step with the pager: selecting page n checks the radio button at child
 * index n*2, so page 1 checks child 2. Opening page 1 also posts an event with false for the red
 * point.
 */
package com.hh.loseface.activity;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import event.EventPoster;

class MessageTabPageListener implements ViewPager.OnPageChangeListener {
  final MessageActivity activity;
  
  MessageTabPageListener(MessageActivity activity){
    this.activity=activity;
  }
  
  @Override
  public void onPageSelected(int position) {
      ((RadioButton) activity.tab_radioGroup.getChildAt((position * 2)))
              .setChecked(true);
      activity.tab_radioGroup.getChildAt((position * 2)).getId();

      if (position == 1) {

          EventPoster.postNotifyRedPoint(false);
      }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {

  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

}
