/*
 * Supplies one page of the discussion image picker grid, whose GridView carries its page index as
 * its tag. Positions are mapped to an absolute index into the grid view's shared resource list.
 * The first two absolute cells show local drawables whose resource ids are kept in the item's id,
 * and later cells load remote images. Every cell gets a DiscussPhotoClickListener keyed by that
 * absolute index, which chooses between album, camera and picked image.
 */
package com.hh.loseface.content;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.rongc.dmx.R;

import app.model.ResourceItem;

class ImageDiscussGridAdapter extends BaseAdapter {
	ImageDiscussGridAdapter(final ImageDiscussGridView imageDiscussGridView, GridView gridView, int rowNum, int columnNum,
			int remainder) {
		this.imageDiscussGridView=imageDiscussGridView;
		this.gridView = gridView;
		this.rowNum = rowNum;
		this.columnNum = columnNum;
		this.remainder = remainder;
	}
	final ImageDiscussGridView imageDiscussGridView;

	private final GridView gridView;
	private final int rowNum;
	private final int columnNum;
	/**
	 * Number of cells on the last page; 0 means the last page is full.
	 */
	private final int remainder;

	@Override
	public View getView(int position, View paramView, ViewGroup paramViewGroup) {
		// With 2 rows of 4, position 1 on page 0 gives 1, the camera cell, while on page 1 it
		// gives 9.
		final int totalPosition = (Integer) gridView.getTag() * rowNum * columnNum + position;
		final ResourceItem resourceItem = imageDiscussGridView.resourceEntities.get(totalPosition);
		final ImageView imageView = new ImageView(imageDiscussGridView.mContext);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);

		imageView.setLayoutParams(imageDiscussGridView.gridParams);
		imageView.setImageResource(R.drawable.emotion_normal);
		imageView.setTag(resourceItem);
		final int pos = (Integer) gridView.getTag() * rowNum * columnNum + position;
		// the first two cells show local drawables, the rest load remote images
		if (pos == 0 || pos == 1) {
			if (pos == 0) {
				imageView.setImageResource(resourceItem.id);
			} else {
				imageView.setImageResource(resourceItem.id);
			}
		} else {
			imageDiscussGridView.imageLoader.displayImage(resourceItem.imageUrl, imageView,
					imageDiscussGridView.getNormalOption(false));
		}

		// The listener receives the absolute index, so cells act as album and camera only at
		// positions 0 and 1 of the first page.
		imageView.setOnClickListener(new DiscussPhotoClickListener(this, totalPosition));
		return imageView;
	}

	@Override
	public long getItemId(int paramInt) {
		return 0;
	}

	@Override
	public Object getItem(int paramInt) {
		return null;
	}

	@Override
	public int getCount() {
		// Every page holds rowNum*columnNum cells except the last, which holds remainder cells
		// when that value is nonzero.
		if ((Integer) gridView.getTag() == (imageDiscussGridView.pagerSize - 1)) {
			if (remainder == 0) {
				return rowNum * columnNum;
			}
			return remainder;
		} else {
			return rowNum * columnNum;
		}
	}
}
