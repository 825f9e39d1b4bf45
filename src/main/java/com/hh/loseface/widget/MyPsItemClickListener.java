/*
 * Click handler for one icon cell in a MyPsDialog page; it forwards the tap to the dialog's item
 * listener as an absolute list index and then redraws that page.
 */
package com.hh.loseface.widget;

import android.view.View;
import android.widget.GridView;

class MyPsItemClickListener implements View.OnClickListener {
	final MyPsGridAdapter adapter;

	MyPsItemClickListener(MyPsGridAdapter adapter, int position,
			GridView dialog_gridview, MyPsDialog.ViewHolder holder,
			int startIndex) {
		this.adapter = adapter;
		this.position = position;
		this.dialog_gridview = dialog_gridview;
		this.holder = holder;
		this.startIndex = startIndex;
	}

	@Override
	public void onClick(View v) {
		// Without a registered listener the tap does nothing and select is left unchanged.
		if (adapter.dialog.onItemClickListener != null) {
			adapter.dialog.select = position;
			// Position and id are both startIndex + position, e.g. 12 + 3 = 15 for the fourth cell
			// of page 1.
			adapter.dialog.onItemClickListener.onItemClick(dialog_gridview,
					holder.iv_icon, startIndex + position, startIndex
							+ position);
			adapter.notifyDataSetChanged();
		}
	}

	private final int position;
	private final GridView dialog_gridview;
	private final MyPsDialog.ViewHolder holder;
	private final int startIndex;
}
