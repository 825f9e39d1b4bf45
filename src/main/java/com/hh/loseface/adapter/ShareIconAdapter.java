/*
 * Supplies a grid or list of share targets from two parallel fixed arrays, one of icon drawables
 * and one of labels. Each recycled row shows the icon and label at its position. The position is
 * stored as the icon's tag so a click handler can tell which target was chosen.
 */
package com.hh.loseface.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hh.loseface.AppConstants;
import com.rongc.dmx.R;

public class ShareIconAdapter extends BaseAdapter {

	private LayoutInflater mLayoutInflater;

	/**
	 * Icons in share-target order. The array at text must stay the same length and order, because
	 * both are read with the same index and getCount uses this array's length.
	 */
	private int icon[] = { R.drawable.share_wx_seletor,
			R.drawable.share_qq_seletor, R.drawable.share_pyq_seletor,
			R.drawable.share_xlwb_seletor, R.drawable.share_qqzone_seletor,
			R.drawable.share_msg_seletor, R.drawable.share_rr_seletor,
			R.drawable.share_txwb_seletor };
	private String text[] = { "微信", "QQ", "朋友圈", "新浪微博", "QQ空间", "短信",	"人人", "腾讯微博" };

	public ShareIconAdapter(Context context) {
		mLayoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The first bind inflates the row and caches its two child views in a holder stored in the
		// view's tag. Later binds reuse that holder.
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.item_share_icon_text, null);
			holder = new ViewHolder();
			holder.shareIcon = (ImageView) convertView.findViewById(R.id.img_popu_share_item);
			holder.shareName = (TextView) convertView.findViewById(R.id.tv_popu_share_item);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.shareIcon.setImageResource(icon[position]);
		holder.shareName.setText(text[position]);
		// The position is kept on the icon's tag for click handling. With the eight entries, the
		// last row carries tag 7.
		holder.shareIcon.setTag(position);
		// On screens flagged as lower-resolution, 5 pixels of padding are added on each side of
		// the icon. Padding is only ever set here, never reset.
		if (AppConstants.islowerScreen) {
			holder.shareIcon.setPadding(5, 5, 5, 5);
		}
		return convertView;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public int getCount() {
		return icon.length;
	}

	private class ViewHolder {
		ImageView shareIcon;
		TextView shareName;
	}
}
