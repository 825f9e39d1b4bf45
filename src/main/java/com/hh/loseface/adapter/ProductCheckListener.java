/*
 * Keeps the adapter's selectList in step with one product's check box: a checked event adds the
 * product id, and an unchecked event removes it through StringUtils.removeFromList, so the grid's
 * selection is held as product ids rather than positions.
 */
package com.hh.loseface.adapter;

import android.widget.CompoundButton;

import app.model.ProductDetail;
import app.util.StringUtils;

class ProductCheckListener implements CompoundButton.OnCheckedChangeListener {
private final CircleProductGridAdapter adapter;
	private final ProductDetail productEntity;
	ProductCheckListener(final CircleProductGridAdapter adapter,final ProductDetail productEntity) {
		this.adapter = adapter;
		this.productEntity = productEntity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
		if (isChecked) {
			adapter.selectList.add(productEntity.productId);
		} else {
			StringUtils.removeFromList(adapter.selectList, productEntity.productId);
		}
	}
}
