/*
 * Starts reporting a reply item from the "more" popup. It closes the popup, builds a reason dialog
 * on the adapter's context and wires the dialog's item selection to a listener that sends the
 * report.
 */
package com.hh.loseface.adapter;

import android.view.View;
import android.widget.PopupWindow;

import app.model.TopicItem;

import com.hh.loseface.widget.ReportReasonDialog;

class ReportClickListener implements View.OnClickListener {
	
	final MoreClickListener moreListener;
	private final PopupWindow popupWindow;
	private final TopicItem psProductEntity;

	ReportClickListener(MoreClickListener moreListener, PopupWindow popupWindow,
			TopicItem psProductEntity) {
		this.moreListener = moreListener;
		this.popupWindow = popupWindow;
		this.psProductEntity = psProductEntity;
	}

	@Override
	public void onClick(View v) {
		// The popup goes away before the dialog is set up, so the two do not overlap.
		popupWindow.dismiss();
		final ReportReasonDialog reportDialog = new ReportReasonDialog(
				moreListener.adapter.mContext);
		reportDialog
				.setOnItemClickListener(new ReportItemClickListener(this, psProductEntity, reportDialog));
	}
}
