/*
 * Click listener built per product cell by CircleProductGridAdapter. It reads the adapter's
 * mContext and productLists when the click happens, so the list sent is whatever the adapter holds
 * at that moment, not the list as it stood when the cell was drawn.
 */
package com.hh.loseface.adapter;

import android.content.Intent;
import android.view.View;

import app.model.ProductDetail;
import app.util.ActivityUtils;

import com.hh.loseface.activity.ProductDetailActivity;

import java.io.Serializable;

/**
 * Opens the detail screen for the tapped product and sends the whole product list with it.
 */
class CircleProductClickListener implements View.OnClickListener {
	private final CircleProductGridAdapter adapter;
	private final ProductDetail productEntity;

	CircleProductClickListener(CircleProductGridAdapter adapter, ProductDetail productEntity) {
		this.adapter = adapter;
		this.productEntity = productEntity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.mContext,
				ProductDetailActivity.class);
		// This putExtra overload compiles only because ProductDetail is Serializable or
		// Parcelable, so the product is marshalled into the intent.
		intent.putExtra("productEntity", productEntity);
		// The cast requires the list given to the adapter to be Serializable, for example an
		// ArrayList. Any other list type throws ClassCastException here.
		intent.putExtra("productList", (Serializable) adapter.productLists);
		ActivityUtils.start(adapter.mContext, intent);
	}
}
