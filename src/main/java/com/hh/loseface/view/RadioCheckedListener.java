/*
 * Maps the filter radio buttons to xuanShangState values 1, 2 and 3 on the owning popup window.
 */
package com.hh.loseface.view;

import android.widget.RadioGroup;

import com.rongc.dmx.R;

class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener{
	final FilterPopupWindow popupWindow;
	
	RadioCheckedListener(FilterPopupWindow popupWindow) {
		this.popupWindow = popupWindow;
		
	}

	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any other checked id, including -1 when the group is cleared, keeps the previous value.
		switch (checkedId) {
		case R.id.radio_xuanging:
			popupWindow.xuanShangState = 1;
			break;
		case R.id.radio_end:
			popupWindow.xuanShangState = 2;
			break;
		case R.id.radio_all:
			popupWindow.xuanShangState = 3;
			break;
		}		
	}
}
