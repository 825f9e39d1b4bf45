package com.hh.loseface.activity;

import android.view.View;

/**
 * Gives the custom price field focus and selects the last, custom option. For example, with 4
 * radio children, index becomes 3 and all radio buttons are unchecked.
 */
class PriceFocusChangeListener implements View.OnFocusChangeListener {
	final SeekPsActivity activity;
	PriceFocusChangeListener(SeekPsActivity seekPsActivity) {
		this.activity=seekPsActivity;
	} 
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.index = activity.radioGroup.getChildCount() - 1;
			activity.radioGroup.clearCheck();
		}
	} 
}
