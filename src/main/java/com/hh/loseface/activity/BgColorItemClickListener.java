/*
 * Reacts to a tap in the background-colour list. It marks the tapped entry as selected in the
 * adapter, stores the resulting colour in the activity's bgColor, then redraws the edit view with
 * it. Position 0 always gives white; any other position asks the adapter for a colour, passing
 * isChooseBg as the flag.
 */
package com.hh.loseface.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.hh.loseface.stickerView.StickerView;

class BgColorItemClickListener implements AdapterView.OnItemClickListener {
  final EditPhotoActivity activity;
 
  BgColorItemClickListener(EditPhotoActivity activity){
    this.activity=activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // Without an adapter the tap is ignored, so neither the selection nor the colour changes.
      if (activity.adapter != null) {
          activity.adapter.setSelection(position);
          if (position == 0) {
              activity.bgColor = Color.WHITE;
          } else {
              if (activity.isChooseBg) {
                  activity.bgColor = activity.adapter.returnColor(position, true);
              } else {
                  activity.bgColor = activity.adapter.returnColor(position, false);
              }
          }
          StickerView stickerView = activity.getView();
          activity.reFreshEditView(stickerView);

      }
  }

}
