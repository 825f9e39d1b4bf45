/*
 * Copies the toggle's checked state into the popup window's isSwitchOn field on every change, so
 * the field always mirrors the button.
 */
package com.hh.loseface.view;

import android.widget.CompoundButton;

class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener{
	final FilterPopupWindow popupWindow;

	SwitchCheckedListener(FilterPopupWindow popupWindow) {
		this.popupWindow = popupWindow;
	}

	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		popupWindow.isSwitchOn = isChecked;
	}
}
