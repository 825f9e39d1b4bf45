/*
 * Shows career names as plain text rows, colouring the selected row black and the rest grey.
 */
package com.hh.loseface.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rongc.dmx.R;

import app.model.IndustryInfo;

import java.util.List;

/**
 * 职业列表适配器
 */
public class CareerAdapter extends BaseAdapter {
	private Context mContext;
	private List<IndustryInfo> careerList;// 职业列表

	public CareerAdapter(Context context, List<IndustryInfo> list) {
		mContext = context;
		careerList = list;
	}

	/** 当前选中的职业 */
	private int select = -1;

	/**
	 * Stores the chosen position and redraws. The default of -1 matches no row, so nothing is
	 * highlighted until this is called.
	 */
	public void setSelect(int position) {
		select = position;
		notifyDataSetChanged();
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IndustryInfo industry = careerList.get(position);
		// A new TextView is built on every call and convertView is ignored, so each bind sets
		// padding, text and colour from scratch.
		TextView textView = new TextView(mContext);
		// setPadding takes pixels, not dp.
		textView.setPadding(18, 24, 0, 24);
		textView.setText(industry.name);
		if (select == position) {
			textView.setTextColor(mContext.getResources().getColor(
					R.color.black));
		} else {
			textView.setTextColor(mContext.getResources().getColor(
					R.color.grey_home_btn));
		}
		return textView;
	}

	@Override
	public int getCount() {
		return careerList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

}
