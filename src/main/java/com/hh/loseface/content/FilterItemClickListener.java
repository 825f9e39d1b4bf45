/*
 * Forwards a tap on a filter list item to the filter view's change listener, passing only the
 * adapter position; the tapped view and row id are not used.
 */
package com.hh.loseface.content;

import android.view.View;
import android.widget.AdapterView;

class FilterItemClickListener implements AdapterView.OnItemClickListener {
	final ImageFilterView imageFilterView;

	FilterItemClickListener(ImageFilterView imageFilterView) {
		this.imageFilterView=imageFilterView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		imageFilterView.filterChangerListener.onItemClick(position);
	}
}
