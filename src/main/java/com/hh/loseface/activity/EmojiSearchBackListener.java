/*
 * On back from emoji search, hides the search view and restores the grids for the package type it
 * was opened with. Type 1 passes the chartlet grid first to showAndDismiss, type 2 the emoticons
 * grid and type 3 the emoji grid, with the other two grids after it. Any other type leaves the
 * search view visible.
 */
package com.hh.loseface.activity;

import android.view.View;

import com.hh.loseface.content.EmojiSearchView;

class EmojiSearchBackListener implements EmojiSearchView.SearchBackListener {
    final EditPhotoActivity activity;
    private final int packageType;

  EmojiSearchBackListener(EditPhotoActivity activity, int packageType){
    this.activity=activity;
    this.packageType=packageType;
   }
  
  @Override
  public void onSearchBackPressed() {
      switch (packageType) {
          case 1:
              activity.emojiSearchView.setVisibility(View.GONE);
              activity.showAndDismiss(activity.chartletGridView, activity.emojiGridView, activity.emoticonsGridView);
              break;
          case 2:
              activity.emojiSearchView.setVisibility(View.GONE);
              activity.showAndDismiss(activity.emoticonsGridView, activity.emojiGridView, activity.chartletGridView);
              break;
          case 3:
              activity.emojiSearchView.setVisibility(View.GONE);
              activity.showAndDismiss(activity.emojiGridView, activity.chartletGridView, activity.emoticonsGridView);
              break;
          default:
              break;
      }    
  }

}
