/*
 * Acts on the reason chosen in the report dialog. It sends the report for the item's product id
 * with the reason text at the chosen position, through the adapter's handler. It then closes the
 * dialog and removes the item from the shared list right away, without waiting for the server; the
 * success toast comes later from PsMessageHandler.
 */
package com.hh.loseface.adapter;

import android.view.View;

import app.model.TopicItem;
import app.net.callback.ServerApi;

import listener.ItemClickListener;
import com.hh.loseface.widget.ReportReasonDialog;

class ReportItemClickListener implements ItemClickListener {
	
	final ReportClickListener reportClickListener;
	private final TopicItem psProductEntity;
	private final ReportReasonDialog reportDialog;

	ReportItemClickListener(ReportClickListener reportClickListener, TopicItem psProductEntity, ReportReasonDialog reportDialog) {
		this.reportClickListener = reportClickListener;
		this.psProductEntity = psProductEntity;
		this.reportDialog = reportDialog;
	}

	@Override
	public void onItemClick(View v, int position) {
		// The click position is an index into the dialog's reason strings, so it must be within
		// getActionString()'s length.
		ServerApi.requestReportProduct(
				reportClickListener.moreListener.adapter.handler,
				psProductEntity.productId, reportDialog.getActionString()[position]);
		// 从列表中删除该数据
		reportDialog.dismiss();
		// The entry is removed by object identity from the list the adapter shows, so the row
		// disappears on the next redraw.
		reportClickListener.moreListener.adapter.psProductList.remove(psProductEntity);
		reportClickListener.moreListener.adapter.notifyDataSetChanged();
	}
}
