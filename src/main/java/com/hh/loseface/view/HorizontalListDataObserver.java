/*
 * Reacts to adapter notifications for a HorizontalListView by setting its flags and forcing a
 * redraw and a relayout.
 */
package com.hh.loseface.view;

import android.database.DataSetObserver;

class HorizontalListDataObserver extends DataSetObserver {
	final HorizontalListView listView;

	HorizontalListDataObserver(HorizontalListView listView) {
		this.listView = listView;
	}

	@Override
	public void onChanged() {
		// onChanged keeps the current state and only marks the data dirty, while onInvalidated
		// calls reset instead; both clear the low-on-data flag so the list can notify again.
		listView.mDataChanged = true;
		listView.mHasNotifiedRunningLowOnData = false;
		listView.unpressTouchedChild();
		listView.invalidate();
		listView.requestLayout();
	}

	@Override
	public void onInvalidated() {
		listView.mHasNotifiedRunningLowOnData = false;
		listView.unpressTouchedChild();
		listView.reset();
		listView.invalidate();
		listView.requestLayout();
	}
}
