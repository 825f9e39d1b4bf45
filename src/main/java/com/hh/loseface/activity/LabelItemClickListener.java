package com.hh.loseface.activity;

import android.content.Intent;
import android.view.View;

import app.util.ActivityUtils;

import java.util.ArrayList;

/**
 * Handles clicks on grid tiles. Only the trailing add tile opens AddLabelActivity, passing along
 * the current label list.
 */
class LabelItemClickListener implements View.OnClickListener {
	final LabelGridAdapter labelGridAdapter;
	private final int position;
	 
	LabelItemClickListener(LabelGridAdapter labelGridAdapter, int position) {
		this.labelGridAdapter=labelGridAdapter;
		this.position=position;
	}

	public void onClick(View v) {
		// The test matches only the add tile, since label tiles use positions below the list size.
		if (position == labelGridAdapter.activity.choosedLabels.size()) {// 编辑标签
			Intent intent = new Intent(labelGridAdapter.activity, AddLabelActivity.class);
			// The cast means choosedLabels must actually be an ArrayList at runtime, or this line
			// throws ClassCastException.
			intent.putStringArrayListExtra("choosedLabels", (ArrayList) labelGridAdapter.activity.choosedLabels);
			ActivityUtils.start(labelGridAdapter.activity, intent); 
		}
	}

}
