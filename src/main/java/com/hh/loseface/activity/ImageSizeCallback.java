package com.hh.loseface.activity;

import com.hh.loseface.base.BaseActivity.LayoutSizeCallback;

import app.util.MessageSender;

class ImageSizeCallback implements LayoutSizeCallback {
  final EditPhotoActivity activity;
  
  ImageSizeCallback(EditPhotoActivity activity){
    this.activity=activity;
  }
  
  /**
   * x and p are ignored. The size comes from options.outWidth/outHeight, then message 3 goes to
   * the activity handler.
   */
  @Override
  public void getWH(float x, float p) {
    activity.imageHeight=activity.options.outHeight;
    activity.imageWidth=activity.options.outWidth;
    MessageSender.sendMessage(activity.handler, 3);
  }

}
