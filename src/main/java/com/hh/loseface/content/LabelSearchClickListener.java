/*
 * Opens the search screen for a hot-label row. The label name captured when the row was bound is
 * passed as the searchKey extra, and the activity is started through ActivityUtils with the label
 * view's context.
 */
package com.hh.loseface.content;

import android.content.Intent;
import android.view.View;

import com.hh.loseface.activity.SearchActivity;

import app.model.ProductLabel;
import app.util.ActivityUtils;

class LabelSearchClickListener implements View.OnClickListener {
	final LabelAdapter labelAdapter;
	private final ProductLabel productLabel;

	LabelSearchClickListener(LabelAdapter labelAdapter, ProductLabel productLabel) {
		this.labelAdapter=labelAdapter;
		this.productLabel = productLabel;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(labelAdapter.labelShowView.mContext, SearchActivity.class);
		intent.putExtra("searchKey", productLabel.labelName);
		ActivityUtils.start(labelAdapter.labelShowView.mContext, intent);
	}
}
