/*
 * Click handler that opens the address-creation screen through CreateAddressActivity.newInstance,
 * passing the adapter's context and the flag true.
 */
package com.hh.loseface.adapter;

import android.view.View;

import com.hh.loseface.activity.CreateAddressActivity;

class AddressClickListener implements View.OnClickListener {

	final AddressListAdapter adapter;

	AddressClickListener(AddressListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		CreateAddressActivity.newInstance(adapter.context, true);
	}
}
