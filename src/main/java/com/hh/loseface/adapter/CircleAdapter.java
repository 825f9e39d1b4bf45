/*
 * Lists circles split into up to three sections (created, followed and all), whose first positions
 * are set through the index setters. getView shows a section title on the first row of each
 * section and picks a top, middle or bottom background line from those indices. It then binds the
 * images, name, description and counts, and attaches a CircleClickListener that opens the circle.
 */
package com.hh.loseface.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rongc.dmx.R;

import app.model.CircleEntity;
import com.hh.loseface.base.BaseImageAdapter;

import java.util.List;

public class CircleAdapter extends BaseImageAdapter {
	/**
	 * Spacing in pixels from comm_space_tb, used for both title and body padding.
	 */
	private int padding = 0;
	private List<CircleEntity> circleList;
	/**
	 * These hold the first positions of the three sections, and all default to 0 until the setters
	 * are called.
	 */
	private int createIndex;
	private int addIndex;
	private int allIndex;

	public CircleAdapter(Context context, List<CircleEntity> list) {
		super(context);
		circleList = list;
		padding = mContext.getResources().getDimensionPixelSize(
				R.dimen.comm_space_tb);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CircleEntity circleEntity = circleList.get(position);
		CircleViewHolder holder;
		if (convertView == null) {
			holder = new CircleViewHolder();
			convertView = mLayoutInflater.inflate(
					R.layout.item_circle_child, null);
			holder.tv_circle_type = (TextView) convertView
					.findViewById(R.id.tv_circle_type);
			holder.tv_circle_name = (TextView) convertView
					.findViewById(R.id.tv_circle_name);
			holder.tv_circle_desc = (TextView) convertView
					.findViewById(R.id.tv_circle_desc);
			holder.tv_image_num = (TextView) convertView
					.findViewById(R.id.tv_image_num);
			holder.tv_user_num = (TextView) convertView
					.findViewById(R.id.tv_user_num);
			holder.iv_circle = (ImageView) convertView
					.findViewById(R.id.iv_circle);
			holder.iv_latest_image = (ImageView) convertView
					.findViewById(R.id.iv_latest_image);
			holder.circle_msg_layout = convertView
					.findViewById(R.id.circle_msg_layout);
			convertView.setTag(holder);
		} else {
			holder = (CircleViewHolder) convertView.getTag();
		}
		// 分类标题只在每组的第一项显示
		if (position == createIndex || position == addIndex
				|| position == allIndex) {
			holder.tv_circle_type.setVisibility(View.VISIBLE);
			// Position 0 gets the created label only when that section starts at 0. Other rows
			// take the label of the index they match.
			if (position == 0 && createIndex == 0) {
				holder.tv_circle_type.setText("我创建的");
			} else if (position == addIndex) {
				holder.tv_circle_type.setText("我关注的");
			} else if (position == allIndex) {
				holder.tv_circle_type.setText("全部圈子");
			}
			holder.tv_circle_type.setBackgroundResource(R.drawable.corner_bg_top_line);
			// Padding is set after the background because setting a background drawable can change
			// a view's padding.
			holder.tv_circle_type.setPadding(padding, padding / 2, 0,
					padding / 2);
		} else {
			holder.tv_circle_type.setVisibility(View.GONE);
		}
		// A row closes its section when the next row starts a section or when it is the last row.
		// With indices 0, 3 and 5 and 8 rows, rows 2, 4 and 7 get the bottom line, and createIndex
		// - 1 is -1, which matches nothing.
		if (position == createIndex - 1 || position == addIndex - 1
				|| position == allIndex - 1 || position == circleList.size() - 1) {
			holder.circle_msg_layout.setBackgroundResource(R.drawable.corner_bg_bottom_line);
		} else {
			holder.circle_msg_layout.setBackgroundResource(R.drawable.corner_bg_middle_line);
		}
		// Reapplied after each background change, for the same reason as the title padding.
		holder.circle_msg_layout.setPadding(padding, padding, padding, padding);
		imageLoader.displayImage(circleEntity.thumbnail, holder.iv_circle,
				getNormalOption());
		imageLoader.displayImage(circleEntity.latestImage,
				holder.iv_latest_image, getNormalOption());
		holder.tv_circle_name.setText(circleEntity.name);
		holder.tv_circle_desc.setText(circleEntity.depict);
		// Counts are shown as the number followed by a unit suffix.
		holder.tv_image_num.setText(circleEntity.imageNum + "张图");
		holder.tv_user_num.setText(circleEntity.userNum + "个朋友");
		CircleClickListener circleClickListener = new CircleClickListener(this, circleEntity);
		convertView.setOnClickListener(circleClickListener);
		return convertView;
	}

	@Override
	public int getCount() {
		return circleList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/** 设置我创建的圈子的索引,有些可能没有 */
	public void setCreateTypeIndex(int tempCreatePos) {
		createIndex = tempCreatePos;
	}

	/** 设置我添加的圈子的索引,有些可能没有 */
	public void setAddTypeIndex(int tempAddPos) {
		addIndex = tempAddPos;
	}

	/** 设置全部圈子的索引,有些可能没有 */
	public void setAllTypeIndex(int tempAllPos) {
		allIndex = tempAllPos;
	}

	private class CircleViewHolder {
		TextView tv_circle_type;
		TextView tv_circle_name;
		TextView tv_circle_desc;
		TextView tv_image_num;
		TextView tv_user_num;
		ImageView iv_circle;
		ImageView iv_latest_image;
		View circle_msg_layout;
	}
}
