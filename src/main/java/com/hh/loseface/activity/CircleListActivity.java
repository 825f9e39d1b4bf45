/*
 * Shows the circle list with a search box above it; a non-empty search hides the list and shows
 * the search view with the query, while EventBus refresh events reload the list. Key presses and
 * text changes in the search field go to separate listener classes that are given this activity.
 */
package com.hh.loseface.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.util.StringUtils;

import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.content.CircleListView;
import com.hh.loseface.content.CircleSearchView;
import com.rongc.dmx.R;

import de.greenrobot.event.EventBus;
import event.EventMessages;

public class CircleListActivity extends BaseActivity implements View.OnClickListener {

	CircleListView circleListView;
	CircleSearchView circleSearchView;
	EditText edit_search;
	ImageView iv_clear_search;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circle_list);
		initTitleBar(R.string.circle, R.drawable.back_btn, 0, 0, 0);

		circleListView = (CircleListView) findViewById(R.id.circleListView);
		circleSearchView = (CircleSearchView) findViewById(R.id.circleSearchView);
		iv_clear_search = (ImageView) findViewById(R.id.iv_clear_search);
		edit_search = (EditText) findViewById(R.id.edit_search);
		
		iv_clear_search.setOnClickListener(this);
		edit_search.setOnKeyListener(new CircleSearchKeyListener(this));
		edit_search.addTextChangedListener(new CircleSearchTextWatcher(this));
		// Unregistered in onDestroy, so refresh events reach this activity only while it exists.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	public void onEventMainThread(EventMessages.RefreshCircleEvent event) {
		if (event.isRefreshList()) {
			circleListView.refresh();
		}
	}

	final void search() {
		String searchStr = edit_search.getText().toString();
		// An empty query does nothing, leaving whichever view is showing.
		if (!StringUtils.isEmpty(searchStr)) {
			circleListView.setVisibility(View.GONE);
			circleSearchView.setVisibility(View.VISIBLE);
			circleSearchView.init(searchStr);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_clear_search:
			// Clearing the text keeps the user typing by reopening the keyboard on the field.
			edit_search.setText("");
			openKeyboard(edit_search);
			break;
		default:
			break;
		}
	}

	@Override
	public void topLeftClick(View v) {
		super.topLeftClick(v);
		// Hides the keyboard when the back arrow is used, after the base class has handled the
		// click.
		closeKeyboard(edit_search);
	}

}
