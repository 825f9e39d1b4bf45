/*
 * Handles the buttons of the unsaved-changes dialog. The first button only dismisses the dialog,
 * leaving the user in the editor. The second dismisses it and finishes the editing activity.
 */
package com.hh.loseface.activity;

import com.hh.loseface.widget.UnsavedChangesDialog;

import listener.DialogButtonListener;

class ExitEditDialogCallback implements DialogButtonListener {
  final EditPhotoActivity activity;
  private final UnsavedChangesDialog exitEditDialog;

  ExitEditDialogCallback(EditPhotoActivity activity, UnsavedChangesDialog exitEditDialog){
    this.activity=activity;
    this.exitEditDialog=exitEditDialog;
  }
  
  @Override
  public void firstBtnClicked() {
      exitEditDialog.dismiss();
    //cancel
  }

  @Override
  public void secondBtnClicked() {
      // The dialog is dismissed before finish so it does not outlive the activity's window.
      exitEditDialog.dismiss();
      activity.finish();
    //exit
  }
  

}
