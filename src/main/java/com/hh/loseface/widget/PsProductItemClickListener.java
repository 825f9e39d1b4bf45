/*
 * Click handler for one icon cell in a PsProductDialog page; it passes the tap to the dialog's
 * item listener as an absolute list index and then redraws the page.
 */
package com.hh.loseface.widget;

import android.view.View;
import android.widget.GridView;

class PsProductItemClickListener implements View.OnClickListener {
	final PsProductGridAdapter adapter;

	PsProductItemClickListener(PsProductGridAdapter adapter, int position,
			GridView dialog_gridview, PsProductDialog.ViewHolder holder,
			int startIndex) {
		this.adapter = adapter;
		this.position = position;
		this.dialog_gridview = dialog_gridview;
		this.holder = holder;
		this.startIndex = startIndex;
	}

	@Override
	public void onClick(View v) {
		// With no listener registered the tap is ignored and select is left unchanged.
		if (adapter.dialog.onItemClickListener != null) {
			adapter.dialog.select = position;
			// Position and id are both startIndex + position, e.g. 0 + 5 = 5 for the sixth cell of
			// page 0.
			adapter.dialog.onItemClickListener.onItemClick(dialog_gridview,
					holder.iv_icon, startIndex + position, startIndex
							+ position);
			adapter.notifyDataSetChanged();
		}
	}

	private final int position;
	private final GridView dialog_gridview;
	private final PsProductDialog.ViewHolder holder;
	private final int startIndex;
}
