/*
 * Handles clicks on the filter view's controls by view id. Only R.id.tv_src is acted on, asking
 * the change listener to load the original image; any other id is ignored.
 */
package com.hh.loseface.content;

import android.view.View;

import com.rongc.dmx.R;

class FilterOriginalClickListener implements View.OnClickListener {
	final ImageFilterView imageFilterView;

	FilterOriginalClickListener(ImageFilterView imageFilterView) {
		this.imageFilterView=imageFilterView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_src :
				// 加载原图
				imageFilterView.filterChangerListener.originalChoosed();
				break;

		}
	}
}
