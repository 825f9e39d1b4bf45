/*
 * Closes the feedback-success dialog and then the feedback activity. Both buttons do the same
 * thing. The activity is reached through the FeedbackHandler that created this callback.
 */
package com.hh.loseface.activity;

import com.hh.loseface.widget.FeedbackSuccessDialog;

import listener.DialogButtonListener;

class FeedbackDialogCallback implements DialogButtonListener {
    
    private final FeedbackSuccessDialog feedBackDialog;
    final FeedbackHandler handler;

  FeedbackDialogCallback(FeedbackHandler handler, FeedbackSuccessDialog feedBackDialog){
      this.handler=handler;
      this.feedBackDialog=feedBackDialog;
  }
  
  @Override
  public void firstBtnClicked() {
      feedBackDialog.dismiss();
      handler.activity.finish();
  }

  @Override
  public void secondBtnClicked() {

      feedBackDialog.dismiss();
      handler.activity.finish();
  }

}
