/*
 * Runnable that asks the list view for a new layout pass whenever it runs, e.g. after being
 * posted.
 */
package com.hh.loseface.view;

class LayoutRequestRunnable implements Runnable{
	final HorizontalListView listView;

	LayoutRequestRunnable(HorizontalListView listView) {
		this.listView = listView;
	}
	@Override
	public void run() {
		listView.requestLayout();		
	}
}
