/*
 * Click listener that consumes a click and does nothing.
 */
package com.hh.loseface.adapter;

import android.view.View;

class NoopClickListener implements View.OnClickListener {

	final AddressListAdapter adapter;

	NoopClickListener(AddressListAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * The body is empty, so a tap on the view only uses up the click.
	 */
	@Override
	public void onClick(View v) {

	}
}
