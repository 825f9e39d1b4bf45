/*
 * Shows the publish-success screen: a title bar with the rule text on the right, and a
 * ScrollableGridView filled by RecommendAdapter from a list of eight entries. Only the tv_refresh
 * click does anything; it hands the same list back to the adapter.
 */
package com.hh.loseface.activity;

import android.os.Bundle;
import android.view.View;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.hh.loseface.adapter.RecommendAdapter;
import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.view.ScrollableGridView;
import com.rongc.dmx.R;

import java.util.ArrayList;
import java.util.List;

public class PublishSuccessActivity extends BaseActivity {
	@ViewInject(R.id.scrollview)
	private ScrollableGridView mGridView;
	private RecommendAdapter mAdapter;
	private List<String> mData = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish_success);
		ViewUtils.inject(this);
		initTitleBar(R.string.publish_success, R.drawable.back_btn, 0, 0,
				R.string.rule);
		initView();
	}

	private void initView() {
		// Adds eight empty strings so the grid has eight cells.
		for (int i = 0; i < 8; i++) {
			mData.add("");
		}
		mAdapter = new RecommendAdapter(this, mData);
		mGridView.setAdapter(mAdapter);
	}

	/**
	 * Three view ids are bound here, but only tv_refresh has a case; the others fall through to
	 * the default case, which does nothing.
	 */
	@OnClick({ R.id.tv_refresh, R.id.tv_order, 2131100019 })
	private void onEventClick(View v) {
		switch (v.getId()) {
		case R.id.tv_refresh:
			if (mAdapter != null) {
				// Passes the unchanged mData list to the adapter's notifyDataSetChanged overload.
				mAdapter.notifyDataSetChanged(mData);
			}
			break;
		default:
			break;
		}
	}

}
