/*
 * Binds one page of the PsProductDialog grid. Each cell shows the thumbnail and formatted psTime
 * of the TopicItem at startIndex plus the cell's position, loaded through the dialog's shared
 * ImageLoader and options. The page's GridView tag and the dialog's pagerSize decide how many
 * cells the page has, and every bound icon gets a new PsProductItemClickListener.
 */
package com.hh.loseface.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.TopicItem;
import app.util.StringUtils;
import com.rongc.dmx.R;

import java.util.List;

class PsProductGridAdapter extends BaseAdapter {
	final PsProductDialog dialog;

	PsProductGridAdapter(PsProductDialog psProductDialog, List list,
			int startindex, GridView dialog_gridview, int rows, int columns,
			int remainder) {
		dialog = psProductDialog;
		psSrcList = list;
		startIndex = startindex;
		this.dialog_gridview = dialog_gridview;
		rowNum = rows;
		columnNum = columns;
		this.remainder = remainder;
	}

	/**
	 * With pagerSize 2 and remainder 1, page 0 reports 12 cells and page 1 reports 1.
	 */
	@Override
	public int getCount() {
		// only the last page can be partly filled
		return (Integer) dialog_gridview.getTag() != dialog.pagerSize - 1 ? rowNum
				* columnNum
				: remainder == 0 ? (rowNum * columnNum) : remainder;
	}

	@Override
	public Object getItem(int position) {
		// Items are read from the list directly in getView, so no item object is exposed here.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final PsProductDialog.ViewHolder holder;
		// Absolute list index: on page 1, position 2 reads index 14.
		TopicItem item = (TopicItem) psSrcList.get(startIndex + position);
		if (convertView == null) {
			// ViewHolder is an inner class of PsProductDialog, so it is created through the dialog
			// instance.
			holder = dialog.new ViewHolder();
			convertView = dialog.mLayoutInflater.inflate(
					R.layout.item_share_icon_text, null);
			holder.iv_icon = (ImageView) convertView
					.findViewById(R.id.img_popu_share_item);
			holder.tv_time = (TextView) convertView
					.findViewById(R.id.tv_popu_share_item);
			convertView.setTag(holder);
			holder.iv_icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
		} else {
			holder = (PsProductDialog.ViewHolder) convertView.getTag();
		}
		holder.tv_time.setText(StringUtils.getTime(item.psTime));
		dialog.imageLoader.displayImage(item.thumbnail, holder.iv_icon,
				dialog.normalOptions);

		// Re-created on every bind so a recycled cell reports its current position, not the one it
		// was inflated for.
		holder.iv_icon.setOnClickListener(new PsProductItemClickListener(this,
				position, dialog_gridview, holder, startIndex));
		return convertView;
	}

	private final List psSrcList;
	private final int startIndex;
	private final GridView dialog_gridview;
	private final int rowNum;
	private final int columnNum;
	private final int remainder;
}
