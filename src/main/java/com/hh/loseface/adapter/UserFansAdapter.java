/*
 * List adapter for a circle's users: each row shows avatar, nickname, city, counts, age and job,
 * opens the user's page on tap and offers a top/hide popup on long press. A long press records the
 * row's index in currentPosition; the popup buttons send a request with this adapter's handler and
 * circleId, and the handler then edits userLists at that index and redraws.
 */
package com.hh.loseface.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.UserBrief;
import app.util.StringUtils;

import com.hh.loseface.base.BaseImageAdapter;
import com.rongc.dmx.R;

import java.util.List;

public class UserFansAdapter extends BaseImageAdapter {
	List<UserBrief> userLists;
	Handler handler;
	/**
	 * Index of the row whose popup was last opened; -1 means none, and the handler puts it back to
	 * -1 after each message.
	 */
	int currentPosition = -1;
	String circleId;

	public UserFansAdapter(Context context, List<UserBrief> userLists,
			String circleId) {
		super(context);
		// The handler keeps a reference to this adapter so its reply cases can edit userLists and
		// call notifyDataSetChanged.
		handler = new UserListHandler(this);
		this.userLists = userLists;
		this.circleId = circleId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UserBrief userInfoEntity = userLists.get(position);
		UserViewHolder viewHolder;
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.item_funs, null);
			viewHolder = new UserViewHolder();
			viewHolder.iv_user = (ImageView) convertView
					.findViewById(R.id.iv_user);
			viewHolder.tv_nickname = (TextView) convertView
					.findViewById(R.id.tv_nickname);
			viewHolder.tv_city = (TextView) convertView
					.findViewById(R.id.tv_city);
			viewHolder.tv_product_count = (TextView) convertView
					.findViewById(R.id.tv_product_count);
			viewHolder.tv_discuss_count = (TextView) convertView
					.findViewById(R.id.tv_discuss_count);
			viewHolder.tv_fans_count = (TextView) convertView
					.findViewById(R.id.tv_fans_count);
			viewHolder.tv_age = (TextView) convertView
					.findViewById(R.id.tv_age);
			viewHolder.tv_job = (TextView) convertView
					.findViewById(R.id.tv_job);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (UserViewHolder) convertView.getTag();
		}
		imageLoader.displayImage(userInfoEntity.headImageUrl,
				viewHolder.iv_user, getNormalOption());

		viewHolder.tv_nickname.setText(userInfoEntity.nickName);
		viewHolder.tv_city.setText(userInfoEntity.city);
		viewHolder.tv_product_count.setText("作品：" + userInfoEntity.productCount);
		viewHolder.tv_discuss_count.setText("评论：" + userInfoEntity.discussCount);
		viewHolder.tv_fans_count.setText("粉丝：" + userInfoEntity.fansCount);
		// An empty age or career clears the text instead of leaving it, so a recycled row does not
		// keep the previous user's value.
		if (!StringUtils.isEmpty(userInfoEntity.age)) {
			viewHolder.tv_age.setText(userInfoEntity.age + "岁");
		} else {
			viewHolder.tv_age.setText("");
		}
		if (!StringUtils.isEmpty(userInfoEntity.career)) {
			viewHolder.tv_job.setText(userInfoEntity.career);
		} else {
			viewHolder.tv_job.setText("");
		}

		// Listeners are rebuilt on each bind because they hold this row's user and position, which
		// change when the view is recycled.
		convertView.setOnClickListener(new UserClickListener(this,
				userInfoEntity));

		convertView.setOnLongClickListener(new UserLongClickListener(this,
				position, userInfoEntity));
		return convertView;
	}

	@Override
	public int getCount() {
		return userLists.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	private class UserViewHolder {
		ImageView iv_user;
		TextView tv_nickname;
		TextView tv_city;
		TextView tv_age;
		TextView tv_product_count;
		TextView tv_discuss_count;
		TextView tv_fans_count;
		TextView tv_job;
	}

}
