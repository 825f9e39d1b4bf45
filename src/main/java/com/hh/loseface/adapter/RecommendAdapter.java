/*
 * List adapter for recommended strings using the item_recomend_gridview layout. The row binding
 * body is empty, and the list can be replaced in place.
 */
package com.hh.loseface.adapter;

import android.content.Context;

import common.CommonAdapter;
import common.CommonViewHolder;

import com.rongc.dmx.R;

import java.util.List;

/**
 * 推荐列表的Adapter
 * 
 */

public class RecommendAdapter extends CommonAdapter<String> {

	public RecommendAdapter(Context context, List<String> data) {
		super(context, R.layout.item_recomend_gridview, data);
	}

	@Override
	protected void convert(CommonViewHolder holder, String topic) {

	}

	public void notifyDataSetChanged(List<String> newList) {
		// Clears the inherited data list, then adds the new entries through addAll.
		data.clear();
		addAll(newList);
	}
}
