/*
 * Handles messages posted to the feedback screen. On the feedback-success code it records the
 * feedback state in settings and builds a success dialog whose buttons close the activity. Every
 * other code is ignored.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

import app.util.AppSettings;
import app.net.callback.HandlerCodes;
import com.hh.loseface.widget.FeedbackSuccessDialog;

class FeedbackHandler extends Handler {
    final FeedbackActivity activity;

  FeedbackHandler(FeedbackActivity activity){
    this.activity=activity;
    
  }
  
  @Override
  public void handleMessage(Message msg) {
    
    switch (msg.what) {
    case HandlerCodes.HANDLER_FEEDBACK_SUCCESS:
        AppSettings.setFeedBackState(true);
        FeedbackSuccessDialog feedBackDialog = new FeedbackSuccessDialog(activity);
        feedBackDialog.setOnCheckedListener(new FeedbackDialogCallback(this,feedBackDialog));
        
        
        break;
    default:
        break;
    }
    
    
    
    
  }

}
