package com.hh.loseface.activity;

import android.view.View;

/**
 * Handles taps on the preset price buttons. Each button's tag holds its index.
 */
class PriceOptionClickListener implements View.OnClickListener {
	final SeekPsActivity activity;
	PriceOptionClickListener(SeekPsActivity seekPsActivity) {
		this.activity=seekPsActivity;
	}

	public void onClick(View v) {
		// The tag must be an Integer, or this unboxing cast fails.
		activity.index = (Integer) v.getTag();
		if (activity.index == activity.radioGroup.getChildCount() - 1) {// 自定义
			activity.radioGroup.clearCheck();
			// For the last index, the custom option, the price is left null until the user types
			// one.
			activity.totlePrice = null;
		} else {
			activity.totlePrice = String.valueOf(activity.prices[activity.index]);
		}
		// Focus is taken from the custom field so typing there is not confused with a preset
		// choice.
		activity.edit_price.clearFocus();
	}
 }
