/*
 * Builds and shows the "more" popup beside a row's button, offering share, download and report.
 * Each option gets its own listener, which holds a reference back to this one to reach the shared
 * adapter. The download option and its divider only appear when the topic has no price, or when
 * the current user owns the topic and this item was adopted; otherwise the popup is half as wide.
 */
package com.hh.loseface.adapter;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import app.model.TopicItem;
import app.util.AppSettings;

import com.rongc.dmx.R;

class MoreClickListener implements View.OnClickListener {
	
	final PsProductAdapter adapter;
	private final TopicItem psProductEntity;
	private final int position;

	MoreClickListener(PsProductAdapter adapter,
			TopicItem psProductEntity, int position) {
		this.adapter = adapter;
		this.psProductEntity = psProductEntity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		View view = adapter.mLayoutInflater.inflate(
				R.layout.popup_ps_more, null);
		int height = adapter.mContext.getResources().getDimensionPixelSize(
				R.dimen.ps_popup_height);
		int with = adapter.mContext.getResources().getDimensionPixelSize(
				R.dimen.ps_popup_width);
		// Visibility rule for download: a price count of 0 allows it for everyone; with a price,
		// only the topic owner viewing an adopted item may download.
		if (adapter.psSrcEntity.getPriceCount() == 0
				|| (AppSettings.getUserId().equals(adapter.psSrcEntity.userId)
						&& psProductEntity.hasGet())) {
			view.findViewById(R.id.layout_download).setVisibility(
					View.VISIBLE);
			view.findViewById(R.id.tv_div).setVisibility(View.VISIBLE);
		} else {
			view.findViewById(R.id.layout_download).setVisibility(View.GONE);
			view.findViewById(R.id.tv_div).setVisibility(View.GONE);
			// Without the download column the popup shrinks, e.g. a 200px width becomes 100px, and
			// this halved width is also used for the x offset below.
			with = with / 2;
		}
		PopupWindow popupWindow = new PopupWindow(view, with, height);
		popupWindow
				.setBackgroundDrawable(new ColorDrawable(0x00000000));
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setAnimationStyle(R.style.popup_lr_Animation);
		// An x offset of -with puts the popup's right edge at the anchor's left edge. The y offset
		// centres it on the anchor: with height 60 and an anchor 40 tall, the offset is -50, so
		// the popup spans from 10px above the anchor top to 50px below it, centre 20, matching the
		// anchor's centre.
		popupWindow.showAsDropDown(v, -with,
				-(height + v.getHeight()) / 2);

		// The same PopupWindow goes to each option listener so it can dismiss the popup before
		// acting.
		view.findViewById(R.id.layout_share).setOnClickListener(
				new PsProductShareClickListener(this, popupWindow,
						psProductEntity, position));
		view.findViewById(R.id.layout_download).setOnClickListener(
				new DownloadClickListener(this, popupWindow,
						psProductEntity));
		view.findViewById(R.id.layout_report).setOnClickListener(
				new ReportClickListener(this, popupWindow, psProductEntity));
	}
}
