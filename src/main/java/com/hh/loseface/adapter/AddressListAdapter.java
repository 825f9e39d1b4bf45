/*
 * Binds one address row per string and marks as default the row whose position equals
 * defaultCheck. The default label, the edit area and the delete area each get a new listener
 * holding this adapter.
 */
package com.hh.loseface.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rongc.dmx.R;

import common.CommonAdapter;
import common.CommonViewHolder;
import app.model.AuthorEntity;

import java.util.ArrayList;
import java.util.List;

public class AddressListAdapter extends CommonAdapter<String> {

	public AddressListAdapter(Context context, List<String> datas) {
		super(context, R.layout.item_address, datas);
	}

	/**
	 * Row index shown as the default address. It starts at 0, so the first row is marked until
	 * this value changes.
	 */
	int	defaultCheck	= 0;

	@Override
	protected void convert(CommonViewHolder holder, String t)
	{

		TextView tv_default = (TextView) holder.getView(R.id.tv_default);
		LinearLayout layout_edit = (LinearLayout) holder.getView(R.id.layout_edit);
		LinearLayout layout_del = (LinearLayout) holder.getView(R.id.layout_delete);

		// Comparing positions marks at most one row: the row at defaultCheck, or none when
		// defaultCheck is outside the list. The label text and selected state are set on both
		// branches because recycled rows keep what they showed before.
		boolean isDefault = holder.getPosition() == defaultCheck;
		if (isDefault)
		{
			tv_default.setSelected(true);
			tv_default.setText("默认地址");
		}
		else
		{
			tv_default.setSelected(false);
			tv_default.setText("设为默认");
		}
		// The label listener also gets this row's holder, unlike the edit and delete listeners.
		tv_default.setOnClickListener(new LabelSelectClickListener(this,holder));
		layout_edit.setOnClickListener(new AddressClickListener(this));
		layout_del.setOnClickListener(new NoopClickListener(this));
	}

	/**
	 * Copies results into a temporary list, clears the caller's list and refills it in the same
	 * order, then redraws the rows. The results list must be non-null and modifiable.
	 */
	public void notifyDataSetChanged(List<AuthorEntity> results)
	{
		List<AuthorEntity> data = new ArrayList<AuthorEntity>();
		data.addAll(results);
		results.clear();
		results.addAll(data);
		notifyDataSetChanged();
	}
}
