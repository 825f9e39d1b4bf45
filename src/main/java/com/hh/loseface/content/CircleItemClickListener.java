/*
 * Opens a circle's home screen when an item in CircleListView is tapped, reading the circle id
 * from productList at the index stored in the clicked view's tag.
 */
package com.hh.loseface.content;

import android.content.Intent;
import android.view.View;

import app.model.CircleWorkEntity;
import app.util.ActivityUtils;
import com.hh.loseface.activity.CircleHomeActivity;

import java.util.List;

class CircleItemClickListener implements View.OnClickListener {

    final CircleListView circleListView;
    private final List productList;

    CircleItemClickListener(CircleListView clv, List productList) {
        circleListView = clv;
        this.productList = productList;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(circleListView.mContext, CircleHomeActivity.class);
        // The tag must be an Integer position within productList whose element is a
        // CircleWorkEntity; a null tag fails when it is unboxed.
        intent.putExtra("circleId", ((CircleWorkEntity) (productList.get(((Integer) v.getTag())))).circleId);
        ActivityUtils.start(circleListView.mContext, intent);
    }
}
