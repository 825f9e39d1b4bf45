/*
 * Shows the chosen labels in a grid followed by one trailing "add" tile that opens the label
 * editor. getCount also changes the grid layout as a side effect, so the grid reconfigures each
 * time it re-queries the count. Example: with 3 labels the count is 4, positions 0–2 show labels
 * and position 3 is the add tile.
 */
package com.hh.loseface.activity;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rongc.dmx.R;

class LabelGridAdapter extends BaseAdapter {
	final SharePreviewActivity activity;
	
	LabelGridAdapter(SharePreviewActivity sharePreviewActivity) {
		this.activity=sharePreviewActivity;
	}

	public int getCount() {
		// With no labels, the grid uses 2 columns and shows the warning text. Otherwise it uses 5
		// columns and hides the warning.
		if (activity.choosedLabels.size() == 0) {
			activity.label_gridView.setNumColumns(2);
			activity.tv_addlabel_warn.setVisibility(View.VISIBLE);
		} else {
			activity.label_gridView.setNumColumns(5);
			activity.tv_addlabel_warn.setVisibility(View.GONE);
		}
		// The +1 is the add tile, so the count is never below 1.
		return activity.choosedLabels.size() + 1;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		TextView labelView = new TextView(activity);
		labelView.setGravity(Gravity.CENTER);
		labelView.setPadding(0, 10, 0, 10);
		labelView.setSingleLine(true);
		labelView.setTextSize(13);
		// Position equal to the label count is the trailing add tile, which shows an empty text on
		// the add background.
		if (position == activity.choosedLabels.size()) {
			labelView.setText("");
			labelView.setBackgroundResource(R.drawable.add_label_bg);
		} else {
			labelView.setText(activity.choosedLabels.get(position));
			labelView.setBackgroundResource(R.drawable.empty_bg);
		}
		// Every tile gets a click listener, but only the add tile reacts to clicks.
		labelView.setOnClickListener(new LabelItemClickListener(this, position));
		return labelView;
	}

	 
}
