/*
 * Supplies the cells of one page of the emoji search pager, where each GridView carries its page
 * index as its tag. The adapter maps a position on that page to an index in the shared resource
 * list. For each cell it builds a fresh ImageView that loads the remote emoji and attaches a click
 * listener that decodes and reports it.
 */
package com.hh.loseface.content;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.rongc.dmx.R;

import java.util.List;

import app.model.ResourceItem;

class EmojiGridAdapter extends BaseAdapter {
	private final int rowNum;
	private final int columnNum;
	private final List resourceEntities;
	private final GridView gridView;
	/**
	 * Number of items on the last page; 0 means the last page is full.
	 */
	private final int remainder;

	EmojiGridAdapter(final EmojiSearchView emojiSearchView, GridView gridView, int rowNum, int columnNum, List resourceEntities,
			int remainder) {
		this.emojiSearchView=emojiSearchView;
		this.gridView = gridView;
		this.rowNum = rowNum;
		this.columnNum = columnNum;
		this.resourceEntities = resourceEntities;
		this.remainder = remainder;
	}
	final EmojiSearchView emojiSearchView;

	@Override
	public View getView(int position, View paramView, ViewGroup paramViewGroup) {
		// Adds the page offset. With 3 rows and 7 columns, position 4 on page 2 reads item 2*21+4
		// = 46.
		final int totalPosition = (Integer) gridView.getTag() * rowNum * columnNum + position;
		final ResourceItem resourceItem = (ResourceItem) resourceEntities.get(totalPosition);
		// A new ImageView is built on every call; the recycled paramView is not reused.
		final ImageView imageView = new ImageView(emojiSearchView.mContext);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);

		imageView.setLayoutParams(emojiSearchView.gridParams);
		imageView.setImageResource(R.drawable.emotion_normal);
		imageView.setTag(resourceItem);
		emojiSearchView.imageLoader.displayImage(resourceItem.imageUrl, imageView,
				emojiSearchView.getNormalOption(false));

		imageView.setOnClickListener(new EmojiClickListener(this));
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
		// Only the last page can be short. With 21 cells per page, pagerSize 3 and remainder 8,
		// pages 0 and 1 show 21 cells and page 2 shows 8.
		if ((Integer) gridView.getTag() == (emojiSearchView.pagerSize - 1)) {
			if (remainder == 0) {
				return rowNum * columnNum;
			}
			return remainder;
		} else {
			return rowNum * columnNum;
		}
	}
}
