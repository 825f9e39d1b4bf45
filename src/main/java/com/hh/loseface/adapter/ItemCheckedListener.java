/*
 * Keeps SeekPsTagAdapter's checked flags in step with a row's checkbox by storing isChecked at the
 * holder's position. It then posts the number of entries that getCheckResult returns.
 */
package com.hh.loseface.adapter;

import android.widget.CompoundButton;

import common.CommonViewHolder;
import event.EventPoster;

class ItemCheckedListener implements CompoundButton.OnCheckedChangeListener {
	private final CommonViewHolder helper;
	final SeekPsTagAdapter adapter;

	ItemCheckedListener(SeekPsTagAdapter psTagAdapter, CommonViewHolder helper) {
		adapter = psTagAdapter;
		this.helper = helper;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			adapter.mCheckedState.put(helper.getPosition(), true);
		} else {
			adapter.mCheckedState.put(helper.getPosition(), false);
		}
		EventPoster.postCheckBoxChoose(adapter.getCheckResult().size());
	}
}
