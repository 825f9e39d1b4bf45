/*
 * Handles a tap on a business grid cell. It opens WebViewActivity with the item's urlData and a
 * jumpType of 1 or 2, then reports the click to the server with the item's id.
 */
package com.hh.loseface.content;

import android.content.Intent;
import android.view.View;

import app.model.ResourceItem;
import app.net.callback.ServerApi;
import app.util.ActivityUtils;
import com.hh.loseface.activity.WebViewActivity;

class BusnessGridViewItemClickListener implements View.OnClickListener {
  final BusnessGridViewAdapter parent;
  private final ResourceItem resourceEntity;

  BusnessGridViewItemClickListener(BusnessGridViewAdapter adapter, ResourceItem resourceEntity) {
    parent = adapter;
    this.resourceEntity = resourceEntity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(parent.outer.mContext, WebViewActivity.class);
    intent.putExtra("urlData", resourceEntity.getUrlData());
    if (resourceEntity.getJumpType() == 2) {
      intent.putExtra("jumpType", 2);
      ActivityUtils.start(parent.outer.mContext, intent);
    } else if (resourceEntity.getJumpType() == 1) {
      intent.putExtra("jumpType", 1);
      ActivityUtils.start(parent.outer.mContext, intent);
    }
    // The click report is sent on every tap, even when the jump type is neither 1 nor 2 and no
    // page opens.
    ServerApi.requestBusinessClick("", 1, 2, String.valueOf(resourceEntity.id));
  }
}
