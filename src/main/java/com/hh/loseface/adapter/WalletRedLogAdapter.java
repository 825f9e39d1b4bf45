/*
 * Shows the user's red-envelope wallet log, one recycled row per entry. Each row has a
 * description, a signed amount, a time and the resulting balance. The entry's type string decides
 * the sign and the colour of the amount.
 */
package com.hh.loseface.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hh.loseface.base.BaseImageAdapter;
import com.rongc.dmx.R;

import app.model.RedLogEntity;

import java.util.List;

public class WalletRedLogAdapter extends BaseImageAdapter {

	/**
	 * Package-visible list passed in by the caller and read as is. getCount reflects its current
	 * size.
	 */
	List<RedLogEntity> redLogList;

	public WalletRedLogAdapter(Context context, List<RedLogEntity> redLogList) {
		super(context);
		this.redLogList = redLogList;
	}
	
	@Override
	public int getCount() {
		return redLogList.size();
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
		RedLogEntity redLogEntity = redLogList.get(position);
		ViewHolder holder;
		// New rows are inflated with the inflater inherited from BaseImageAdapter, and their four
		// text views are cached in a holder in the tag.
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.item_wallet_red_log, null);
			holder = new ViewHolder();
			holder.tv_content = (TextView)convertView.findViewById(R.id.tv_content);
			holder.tv_in_ex = (TextView)convertView.findViewById(R.id.tv_in_ex);
			holder.tv_time = (TextView)convertView.findViewById(R.id.tv_time);
			holder.tv_balance = (TextView)convertView.findViewById(R.id.tv_balance);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		// Only type "1" counts as income: price "5" shows "+5" in dark grey. Any other type shows
		// "-5" in the red colour.
		if(redLogEntity.getType().equals("1")){
			holder.tv_in_ex.setText("+"+redLogEntity.getPrice());
			// The colour is set in both branches, so a recycled row never keeps the previous
			// entry's colour.
			holder.tv_in_ex.setTextColor(mContext.getResources().getColor(R.color.black_333333));
		}else{
			holder.tv_in_ex.setText("-"+redLogEntity.getPrice());
			holder.tv_in_ex.setTextColor(mContext.getResources().getColor(R.color.red_fe09fe_normal));
		}
		// Balance, description and time are shown as the entry supplies them, with no formatting
		// applied here.
		holder.tv_balance.setText(redLogEntity.getEndAccountPrice());
		holder.tv_content.setText(redLogEntity.getRedTypeStr());
		holder.tv_time.setText(redLogEntity.getAddTime());
		return convertView;
	}

	private class ViewHolder {
		TextView tv_content;
		TextView tv_in_ex;
		TextView tv_time;
		TextView tv_balance;
	}
}
