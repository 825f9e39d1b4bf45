/*
 * Records one grid product's checkbox toggle in the adapter's mCheckedState under that product's
 * index. It then posts the new number of checked products, taken from getCheckResult.
 */
package com.hh.loseface.adapter;

import android.widget.CompoundButton;

import event.EventPoster;

class CheckBoxChangeListener implements CompoundButton.OnCheckedChangeListener {

	final ProductGridAdapter adapter;
	private final int position;

	CheckBoxChangeListener(ProductGridAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
		if (isChecked) {
			adapter.mCheckedState.put(position, true);
		} else {
			adapter.mCheckedState.put(position, false);
		}
		EventPoster.postCheckBoxChoose(adapter.getCheckResult().size());
	}

}
