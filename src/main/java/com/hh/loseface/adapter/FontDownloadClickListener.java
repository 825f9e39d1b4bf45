/*
 * Handles a tap on a font row's download button. A font with jump type 2 starts a pack download
 * through FontCenter with no callback. Any other font starts a single download only if it is
 * downloadable, and its FontDownloadStateCallback drives the row's progress view. The adapter is
 * refreshed in every case so that the row re-reads the font's state.
 */
package com.hh.loseface.adapter;

import android.view.View;

import com.hh.loseface.view.ProgressCornerView;
import com.torberio.fontsdk.FontCenter;
import com.torberio.fontsdk.bean.Font;

/**
 * 下载字体详情的点击事件
 * */
class FontDownloadClickListener implements View.OnClickListener {

	private final Font fd;
	private final ProgressCornerView mProgress;
	/**
	 * This field is package-visible so that FontDownloadStateCallback can refresh the list through
	 * it.
	 */
	final FontListAdapter adapter;

	FontDownloadClickListener(FontListAdapter adapter, Font font,
			ProgressCornerView progress) {
		this.adapter = adapter;
		fd = font;
		mProgress = progress;
	}

	public void onClick(View v) {
		if (fd.getJumpType() == 2) {
			FontCenter.getInstance().downloadFonPack(fd);
		} else if (fd.isCanDownload()) {
			FontCenter.getInstance().downloadFont(
					new FontDownloadStateCallback(this, mProgress),
					fd);
		}
		adapter.notifyDataSetChanged();
	}
}
