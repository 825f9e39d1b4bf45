/*
 * Shows the user's tasks, one recycled row each, with the name, experience reward and points
 * reward. The task id decides whether the row shows an action area at all. The daily target and
 * the count done decide whether that area shows a to-do label, a progress count or a done image.
 * Every bind gives the action area a new UserTaskClickListener for the current task.
 */
package com.hh.loseface.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hh.loseface.base.BaseImageAdapter;
import com.rongc.dmx.R;

import app.model.TaskEntity;

import java.util.List;

public class TaskListAdapter extends BaseImageAdapter {

	private List<TaskEntity> list;

	/**
	 * Creates a new instance of TaskListAdapter
	 */
	public TaskListAdapter(Context context, List<TaskEntity> list) {
		super(context);
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		final TaskEntity taskEntity = list.get(position);
		ViewHolder holder;
		// New rows are inflated with the inflater inherited from BaseImageAdapter, and their child
		// views are cached in a holder kept in the tag.
		if (convertView == null) {
			holder = new ViewHolder();

			convertView = mLayoutInflater.inflate(R.layout.item_user_task, null);

			holder.do_it_layout = convertView.findViewById(R.id.do_it_layout);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_experience = (TextView) convertView.findViewById(R.id.tv_experience);
			holder.tv_integral = (TextView) convertView.findViewById(R.id.tv_integral);

			holder.tv_do_it = (TextView) convertView.findViewById(R.id.tv_do_it);
			holder.iv_has_down = (ImageView) convertView.findViewById(R.id.iv_has_down);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.tv_name.setText(taskEntity.getName());
		holder.tv_experience.setText(taskEntity.getExperience() + "经验");
		holder.tv_integral.setText(taskEntity.getIntegral() + "积分");

		int id = taskEntity.getId();
		// tasks in some id ranges get no action button
		boolean showDoIt = true;
		// Only ids 4–6, 12–25 and 1017 hide the action area. For example, id 5 or 20 hides it and
		// id 8 or 2000 shows it. A negative id matches no branch and keeps the default, so it
		// shows.
		if (id >= 0 && id <= 3) {
			showDoIt = true;
		} else if (3 < id && id <= 6) {
			showDoIt = false;
		} else if (6 < id && id <= 11) {
			showDoIt = true;
		} else if (11 < id && id <= 25) {
			showDoIt = false;
		} else if (25 < id && id <= 1016) {
			showDoIt = true;
		} else if (id == 1017) {
			showDoIt = false;
		} else if (1017 < id) {
			showDoIt = true;
		}
		
		if (showDoIt) {
			holder.do_it_layout.setVisibility(View.VISIBLE);
			// A day count of 0 always shows the to-do label, and the done count is never checked.
			if (taskEntity.getDayNum() == 0) {
				holder.tv_do_it.setText("去完成");
				holder.tv_do_it.setVisibility(View.VISIBLE);
				holder.iv_has_down.setVisibility(View.GONE);
			} else {
				// Day count 1 with done count 1 hides the label and shows the done image.
				// Otherwise the to-do label is shown.
				if (taskEntity.getDayNum() == 1) {
					if (taskEntity.getDoneNum() == taskEntity.getDayNum()) {
						holder.tv_do_it.setVisibility(View.GONE);
						holder.iv_has_down.setVisibility(View.VISIBLE);
					} else {
						holder.tv_do_it.setText("去完成");
						holder.tv_do_it.setVisibility(View.VISIBLE);
						holder.iv_has_down.setVisibility(View.GONE);
					}
				} else {
					// For larger targets, a full count shows the done image. Otherwise the label
					// shows progress, so done 1 of day 3 reads "1 / 3".
					if (taskEntity.getDoneNum() == taskEntity.getDayNum()) {
						holder.tv_do_it.setVisibility(View.GONE);
						holder.iv_has_down.setVisibility(View.VISIBLE);
					} else {
						holder.tv_do_it.setText(taskEntity.getDoneNum() + " / " + taskEntity.getDayNum());
						holder.tv_do_it.setVisibility(View.VISIBLE);
						holder.iv_has_down.setVisibility(View.GONE);
					}
				}
			}
		} else {
			holder.do_it_layout.setVisibility(View.GONE);
		}

		// The listener is attached even when the action area is hidden, which replaces any
		// listener left on a recycled row.
		holder.do_it_layout.setOnClickListener(new UserTaskClickListener(this,taskEntity));
		return convertView;
	}

	private class ViewHolder {
		View do_it_layout;
		TextView tv_name;
		TextView tv_experience;
		TextView tv_integral;
		TextView tv_do_it;
		ImageView iv_has_down;
	}

}
