/*
 * Drives the circle search box: after each edit it searches and shows the clear icon when the text
 * is non-empty, and when the text becomes empty it brings back the circle list, hides the search
 * results and closes the keyboard.
 */
package com.hh.loseface.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.util.StringUtils;

class CircleSearchTextWatcher implements TextWatcher {

	final CircleListActivity activity;

	CircleSearchTextWatcher(CircleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (!StringUtils.isEmpty(activity.edit_search.getText().toString())) {
			activity.iv_clear_search.setVisibility(View.VISIBLE);
			activity.search();

		} else {
			activity.iv_clear_search.setVisibility(View.INVISIBLE);

		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// onTextChanged runs before afterTextChanged, so for empty text the clear icon is made
		// visible here and then set invisible in afterTextChanged.
		if (s.length() == 0) {
			activity.iv_clear_search.setVisibility(View.VISIBLE);

			activity.circleListView.setVisibility(View.VISIBLE);
			activity.circleSearchView.setVisibility(View.GONE);
			activity.closeKeyboard(activity.edit_search);
		}
	}

}
