/*
 * Feeds the list of labels the user has chosen into a list view, one row per label, each with a
 * delete icon. Rows are read directly from the activity's choosedLabels list, so the count and
 * contents always match that list at the moment the view asks for them. Removing a label is handed
 * to ChoosedLabelRemoveListener.
 */
package com.hh.loseface.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rongc.dmx.R;

class ChoosedLabelAdapter extends BaseAdapter {
	final AddLabelActivity activity;
	
	ChoosedLabelAdapter(AddLabelActivity addLabelActivity) {
		this.activity=addLabelActivity;
	}

	/**
	 * An empty choosedLabels list gives zero rows.
	 */
	public int getCount() {
		return activity.choosedLabels.size();
	}

	/**
	 * Nothing here relies on getItem or getItemId, so they return fixed placeholders.
	 */
	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	/** 获取每项及数据填充 */
	public View getView(int position, View contentView, ViewGroup parent) {
		final String label = activity.choosedLabels.get(position);

		// A fresh row is inflated on every call and the recycled contentView is ignored, so no
		// view holder is needed.
		contentView = activity.getLayoutInflater().inflate(R.layout.item_label_choosed_show, null);
		TextView tv_label = (TextView) contentView.findViewById(R.id.tv_label);
		tv_label.setTextSize(13);
		ImageView btnDel = (ImageView) contentView.findViewById(R.id.iv_delete_label);

		// Each delete icon is given the label text itself rather than the position.
		btnDel.setOnClickListener(new ChoosedLabelRemoveListener(this, label));

		tv_label.setText(label);

		return contentView;
	}

	 
}
