/*
 * Handles the startup-config reply on the take-photo screen. It stores the config and saves the
 * client id. The red dot is shown when either the server's classify count or its theme count
 * exceeds the count stored in settings, and hidden otherwise.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.model.AppConfig;
import app.util.AppSettings;
import app.net.callback.HandlerCodes;

class MainTakePhotoHandler extends Handler {
  final MainTakePhotoActivity activity;
  
  public void handleMessage(Message msg) {
      switch (msg.what) {
      case HandlerCodes.HANDLER_START_SUCCESS:
          activity.startEntity = (AppConfig) msg.obj;
          AppSettings.setClientId(activity.startEntity.clientId);
          // With a stored themeNum of 5, a server value of 6 shows the dot; if neither count is
          // higher than its stored value, the dot is GONE.
          if (activity.startEntity.classifyNum > AppSettings.getClassifyNum() || activity.startEntity.themeNum > AppSettings.getThemeNum()) {
              activity.red_point.setVisibility(View.VISIBLE);
          }else{
              activity.red_point.setVisibility( View.GONE);
          }

          break;
      default:
          break;
      }
  }

  MainTakePhotoHandler(MainTakePhotoActivity activity){
    this.activity=activity;
  }
  
}
