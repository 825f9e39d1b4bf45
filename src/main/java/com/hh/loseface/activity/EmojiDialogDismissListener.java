/*
 * Empties the app-wide AppConstants.resourceEntities list when the emoji dialog closes, so the
 * next shareSuccess call finds the list empty and takes its feedback-dialog branch instead.
 */
package com.hh.loseface.activity;

import android.content.DialogInterface;

import com.hh.loseface.AppConstants;

class EmojiDialogDismissListener implements DialogInterface.OnDismissListener {
  final ShareSuccessListener shareSuccessListener; 
  EmojiDialogDismissListener(ShareSuccessListener shareSuccessListener) {
	  this.shareSuccessListener=shareSuccessListener;
  }
	public void onDismiss(DialogInterface dialog) {
		AppConstants.resourceEntities.clear();
	}

}
