/*
 * Drives a press-and-hold compare action. A down event reports pressed true to the filter view's
 * change listener, and an up event reports false.
 */
package com.hh.loseface.content;

import android.view.MotionEvent;
import android.view.View;

class FilterCompareTouchListener implements View.OnTouchListener {
	final ImageFilterView imageFilterView;

	FilterCompareTouchListener(ImageFilterView imageFilterView) {
		this.imageFilterView=imageFilterView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN :
				imageFilterView.filterChangerListener.conparePressed(true);
				break;
			case MotionEvent.ACTION_UP :
				imageFilterView.filterChangerListener.conparePressed(false);
				break;
		}
		// Returning true consumes the gesture, so the later UP event is still delivered. Other
		// actions, such as CANCEL, report nothing.
		return true;
	}

}
