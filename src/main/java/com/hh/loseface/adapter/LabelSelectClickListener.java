/*
 * Marks the tapped row as the adapter's default choice. It copies the holder's position into
 * AddressListAdapter.defaultCheck and then redraws. The position is read when the click happens,
 * so it follows the holder's current binding.
 */
package com.hh.loseface.adapter;

import android.view.View;

import common.CommonViewHolder;

class LabelSelectClickListener implements View.OnClickListener {

	private final CommonViewHolder helper;
	final AddressListAdapter adapter;

	LabelSelectClickListener(AddressListAdapter adapter,
			CommonViewHolder helper) {
		this.adapter = adapter;
		this.helper = helper;
	}

	public void onClick(View v) {
		this.adapter.defaultCheck = this.helper.getPosition();
		this.adapter.notifyDataSetChanged();
	}
}
