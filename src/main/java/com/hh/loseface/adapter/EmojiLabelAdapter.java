/*
 * Builds list rows that each show a heading label above a grid of its sub-labels, which are split
 * from a comma-separated string and laid out four equal-width cells to a row. Each row keeps its
 * holder in the view tag, and the grid is rebuilt from scratch on every bind. The heading and
 * every sub-label cell carry their own text as a tag and share one click listener, which passes
 * that text to the OnLabelSelectedListener if one is set.
 */
package com.hh.loseface.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rongc.dmx.R;

import java.util.List;

import app.model.LabelItem;
import listener.OnLabelSelectedListener;

public class EmojiLabelAdapter extends BaseAdapter {

	private LayoutInflater mLayoutInflater;
	private List<LabelItem> laberEntities;
	private Context context;
	/**
	 * Cells per grid row; it is also used as the row's weight sum, so each cell takes a quarter of
	 * the width.
	 */
	private final int fullNum = 4;
	private int packageType;
	OnLabelSelectedListener itemSelectedListener;

	public EmojiLabelAdapter(Context c, List<LabelItem> labels, int packageType) {
		this.context = c;
		this.packageType = packageType;
		mLayoutInflater = (LayoutInflater) c
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.laberEntities = labels;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		LabelViewHolder holder = null;
		LabelItem entity = laberEntities.get(position);
		String[] smallLabels = null;
		if (view == null) {
			holder = new LabelViewHolder();
			view = mLayoutInflater.inflate(R.layout.item_search_emoji_label,
					null);
			holder.big_laber_tv = (TextView) view
					.findViewById(R.id.big_laber_tv);
			holder.small_laber_layout = (LinearLayout) view
					.findViewById(R.id.small_laber_layout);

			view.setTag(holder);
		} else {
			holder = (LabelViewHolder) view.getTag();
		}
		// A string with no commas becomes a single label, so an empty string still yields one
		// empty cell.
		if (entity.laberSmall.contains(",")) {
			smallLabels = entity.laberSmall.split(",");
		} else {
			smallLabels = new String[] { entity.laberSmall };
		}
		holder.small_laber_layout.setTag(smallLabels);
		holder.big_laber_tv.setText(entity.laberTotal);
		// A recycled row still holds the previous item's grid, so the old rows must be removed
		// before new ones are added.
		holder.small_laber_layout.removeAllViews();
		// 把总的标签除以4，根据单签小标签的标签数目决定横向添加几个，竖向添加几次
		int rowNumber;
		boolean fullLine;
		// Worked example: 10 labels gives 10 % 4 = 2, so there are 3 rows and the last one has 2
		// cells; 8 labels gives 2 full rows.
		if (smallLabels.length % fullNum == 0) {
			rowNumber = smallLabels.length / fullNum;
			fullLine = true;
		} else {
			rowNumber = smallLabels.length / fullNum + 1;
			fullLine = false;
		}
		holder.big_laber_tv.setTag(entity.laberTotal);
		holder.big_laber_tv.setOnClickListener(itemClickListener);
		for (int i = 0; i < rowNumber; i++) {
			LinearLayout horLayout;
			horLayout = new LinearLayout(context);
			// The weight sum stays at 4 even on a short last row, so its cells keep a quarter
			// width and leave a gap on the right instead of stretching.
			horLayout.setWeightSum(fullNum);
			int columnNum = 0;
			if (fullLine) {
				columnNum = fullNum;
			} else {
				if (i != rowNumber - 1) {
					columnNum = fullNum;
				} else {
					columnNum = smallLabels.length % fullNum;
				}
			}
			for (int j = 0; j < columnNum; j++) {
				TextView tv = new TextView(context);
				// The label index is row times four plus column; for example, row 2, column 1
				// reads label 9.
				tv.setText(smallLabels[i * fullNum + j]);
				tv.setGravity(Gravity.CENTER);
				tv.setPadding(0, 10, 0, 10);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
				tv.setLayoutParams(params);
				horLayout.addView(tv);
				// LabelItemClickListener reads this tag on a click and passes it on as the
				// selected name.
				tv.setTag(smallLabels[i * fullNum + j]);
				tv.setOnClickListener(itemClickListener);
			}

			holder.small_laber_layout.addView(horLayout);
		}
		return view;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public int getCount() {
		return laberEntities.size();
	}

	private class LabelViewHolder {
		public TextView big_laber_tv;
		public LinearLayout small_laber_layout;
	}

	/**
	 * A single listener is shared by every cell, and it reads itemSelectedListener only when a
	 * click happens, so setItemSelectedListener also takes effect on rows that are already bound.
	 */
	private View.OnClickListener itemClickListener = new LabelItemClickListener(this);

	public void setItemSelectedListener(OnLabelSelectedListener mListener) {

		this.itemSelectedListener = mListener;
	}
}
