/*
 * Opens ImagePreviewActivity when a comment image is tapped, but only for type 2 entities; taps on
 * type 1 images or on text rows do nothing.
 */
package com.hh.loseface.adapter;

import android.content.Intent;
import android.view.View;

import com.hh.loseface.activity.ImagePreviewActivity;
import app.model.DiscussEntity;
import app.util.ActivityUtils;

class DiscussImageClickListener implements View.OnClickListener {

    DiscussImageClickListener(DiscussAdapter discussAdapter, DiscussEntity discussEntity) {
        this.discussAdapter = discussAdapter;
        this.discussEntity = discussEntity;
    }

    final DiscussAdapter discussAdapter;
    private final DiscussEntity discussEntity;

    @Override
    public void onClick(View v) {
        if (discussEntity.type == 2) {
            //跳到图片查看
            Intent intent = new Intent(discussAdapter.mContext, ImagePreviewActivity.class);
            // The full imageUrl is sent under the key "productEntity", not the thumbnail URL that
            // the row displays.
            intent.putExtra("productEntity", discussEntity.imageUrl);
            ActivityUtils.start(discussAdapter.mContext, intent);
        }
    }

}
