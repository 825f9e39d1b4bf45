package com.hh.loseface.activity;

import android.view.View;

import app.util.AppSettings;

class GuideDismissClickListener implements View.OnClickListener {
  final EditPhotoActivity activity;
  
  GuideDismissClickListener(EditPhotoActivity activity){
    this.activity=activity;
   }

  @Override
  public void onClick(View v) {
    // Hides the guide image and stores false through AppSettings.setGuideEdit.
    activity.iv_guide_choose_material.setVisibility(View.GONE);
    AppSettings.setGuideEdit(false);
  }
  

}
