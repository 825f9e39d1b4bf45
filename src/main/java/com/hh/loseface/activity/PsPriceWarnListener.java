package com.hh.loseface.activity;

import listener.DialogButtonListener;
import com.hh.loseface.widget.RewardDialog;

/**
 * Handles the price warning dialog. The first button closes the dialog and goes on with the priced
 * request through confirmPricePs. The second button only closes the dialog.
 */
class PsPriceWarnListener implements DialogButtonListener {
	final SeekPsActivity activity;
	private final RewardDialog pspriceWarnDialog;
	PsPriceWarnListener(SeekPsActivity seekPsActivity,  RewardDialog pspriceWarnDialog) {
		this.activity=seekPsActivity;
		this.pspriceWarnDialog=pspriceWarnDialog;
	}

	public void firstBtnClicked() { 
		pspriceWarnDialog.dismiss();
		activity.confirmPricePs();
	}

	public void secondBtnClicked() { 
		pspriceWarnDialog.dismiss();
	}  
}
