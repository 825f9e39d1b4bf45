/*
 * Opens WebViewActivity when the single-line ad is tapped, reading the current advert from the
 * handler's adSinglelineView. Type 1 passes its depict text as urlData and type 2 passes its url.
 * Any other type starts the activity with neither extra.
 */
package com.hh.loseface.content;

import android.content.Intent;
import android.view.View;

import app.util.ActivityUtils;
import com.hh.loseface.activity.WebViewActivity;

class AdSinglelineViewClickListener implements View.OnClickListener {
  final AdSinglelineViewHandler parent;

  AdSinglelineViewClickListener(AdSinglelineViewHandler handler) {
    parent = handler;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(parent.adSinglelineView.mContext, WebViewActivity.class);
    if (parent.adSinglelineView.advertEntity.type == 1) {
      intent.putExtra("jumpType", 1);
      intent.putExtra("urlData", parent.adSinglelineView.advertEntity.depict);
    } else if (parent.adSinglelineView.advertEntity.type == 2) {
      intent.putExtra("jumpType", 2);
      intent.putExtra("urlData", parent.adSinglelineView.advertEntity.url);
    }
    ActivityUtils.start(parent.adSinglelineView.mContext, intent);
  }
}
