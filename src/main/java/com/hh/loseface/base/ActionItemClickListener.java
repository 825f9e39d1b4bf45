/*
 * Forwards a tap on one of BottomActionDialog's action rows to the dialog's item listener, passing
 * the view and the Integer index stored in its tag.
 */
package com.hh.loseface.base;

import android.view.View;

final class ActionItemClickListener implements View.OnClickListener {

	ActionItemClickListener(BottomActionDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		int position = (Integer) v.getTag();
		if (dialog.itemClickListener != null) {
			dialog.itemClickListener.onItemClick(v, position);
		}
	}

	private final BottomActionDialog dialog;

}
