/*
 * Opens ProductDetailActivity for the tapped grid cell, passing that product and the adapter's
 * whole current product list. The Serializable cast needs a serializable list implementation such
 * as ArrayList, or the tap throws ClassCastException.
 */
package com.hh.loseface.adapter;

import android.content.Intent;
import android.view.View;

import com.hh.loseface.activity.ProductDetailActivity;

import java.io.Serializable;

import app.model.ProductDetail;
import app.util.ActivityUtils;

class ProductClickListener implements View.OnClickListener {

	final ProductGridAdapter adapter;
	private final ProductDetail productEntity;

	ProductClickListener(ProductGridAdapter adapter, final ProductDetail productEntity) {
		this.adapter = adapter;
		this.productEntity = productEntity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.mContext, ProductDetailActivity.class);
		intent.putExtra("productEntity", productEntity);
		intent.putExtra("productList", (Serializable) adapter.productLists);
		ActivityUtils.start(adapter.mContext, intent);
	}

}
