/*
 * Forwards image-view touch events to the editor. A touch start leaves edit mode with the argument
 * false. A delete request passes its height and matrix string to removeFromList.
 */
package com.hh.loseface.activity;

import com.hh.loseface.view.touchLayout.MatrixImageView.TouchListener;

class MatrixTouchListener implements TouchListener {
  final EditPhotoActivity activity;
  
  MatrixTouchListener(EditPhotoActivity activity){
      this.activity = activity;
  }
  
  @Override
  public void touchStart() {
    activity.clearEditModel(false);
  }


  @Override
  public void delete(int height, String matrixStr) {
      activity.removeFromList(height, matrixStr);
  }
  
}
