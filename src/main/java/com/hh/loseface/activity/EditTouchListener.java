/*
 * Watches touches on the editing area and leaves edit mode when a finger lifts above the top of
 * the emoji panel. It returns false, so other handlers still receive the event.
 */
package com.hh.loseface.activity;

import android.view.MotionEvent;
import android.view.View;

class EditTouchListener implements View.OnTouchListener {
  
  final EditPhotoActivity activity;

  EditTouchListener(EditPhotoActivity activity){
    this.activity=activity;
  }
  
  @Override
  public boolean onTouch(View v, MotionEvent event) {
      
      switch (event.getAction()) {
          case MotionEvent.ACTION_UP:
              int showHeight = activity.emojiModuleLayout.getTop();
              int cancelDis = (int) event.getY();
              // If the panel's top is 800, a lift at y=750 clears edit mode and a lift at y=900
              // does not; y is in the touched view's coordinates.
              if (cancelDis <= showHeight) {
                  activity.clearEditModel(true);
              }
              break;
          default:
              break;
      }
      return false;
  }
  

}
