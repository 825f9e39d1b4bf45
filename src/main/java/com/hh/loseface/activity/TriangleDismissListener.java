/*
 * When the popup closes, sets the triangle button's image to the down-pointing triangle.
 */
package com.hh.loseface.activity;

import android.widget.PopupWindow;

import com.rongc.dmx.R;

class TriangleDismissListener implements PopupWindow.OnDismissListener {
  final FeedbackActivity activity;
  
  TriangleDismissListener(FeedbackActivity activity){
    this.activity = activity;
   }

  @Override
  public void onDismiss() {
    activity.tv_triangle_btn.setImageResource(R.drawable.triangle_down);
  }

}
