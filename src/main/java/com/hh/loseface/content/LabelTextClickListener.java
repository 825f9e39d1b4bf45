/*
 * Opens the search screen using the tapped view's text as the searchKey extra. It must be attached
 * only to TextViews, since the view is cast to one.
 */
package com.hh.loseface.content;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hh.loseface.activity.SearchActivity;

import app.util.ActivityUtils;

class LabelTextClickListener implements View.OnClickListener {
	final LabelShowView labelShowView;

	LabelTextClickListener(LabelShowView labelShowView) {
		this.labelShowView=labelShowView;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(labelShowView.mContext, SearchActivity.class);
		intent.putExtra("searchKey", ((TextView) v).getText().toString());
		ActivityUtils.start(labelShowView.mContext, intent);
	}
}
