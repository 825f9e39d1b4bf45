/*
 * Shows a list of user summaries, one recycled row per user. Each row is filled by a
 * UserInfoHolder, and the avatar is loaded asynchronously through the shared Universal Image
 * Loader. A click anywhere on the row opens that user's home screen through UserItemClickListener,
 * which reads mContext from this adapter.
 */
package com.hh.loseface.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rongc.dmx.R;

import app.holder.UserInfoHolder;
import app.model.UserBrief;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class UserListAdapter extends BaseAdapter {

	private List<UserBrief> userLists;
	private LayoutInflater layoutInflater;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;

	private RelativeLayout.LayoutParams imageLayoutParms;
	/**
	 * Package-visible because UserItemClickListener uses it to build and start its Intent.
	 */
	Context mContext;
	
	public UserListAdapter(Context activity,List<UserBrief> userLists) {
		this.mContext  = activity;
		this.userLists = userLists;
		this.layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.imageLoader = ImageLoader.getInstance();
		// Avatars are cached in both memory and on disk and decoded as RGB_565. The normal-size
		// placeholders cover loading, an empty URL and failure.
		this.options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.normal_image_loading) // 设置图片下载期间显示的图片
		.showImageForEmptyUri(R.drawable.normal_image_error) // 设置图片Uri为空或是错误的时候显示的图片
		.showImageOnFail(R.drawable.normal_image_error)  // 设置图片加载或解码过程中发生错误显示的图片
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.bitmapConfig(Bitmap.Config.RGB_565) // 设置图片解码类型
		.build();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		UserBrief userInfo = userLists.get(position);
		UserInfoHolder holder;
		// New rows are inflated from item_funs, and their UserInfoHolder is kept in the tag for
		// reuse.
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.item_funs, null);
			holder = new UserInfoHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (UserInfoHolder) convertView.getTag();
		}

		// The holder fills the text fields, and the avatar is then loaded into the holder's
		// iv_user view.
		holder.bandEntivy(userInfo);
		imageLoader.displayImage(userInfo.headImageUrl, holder.iv_user, options);
		// The listener goes on the whole row view and is replaced on every bind, so a recycled row
		// opens the user it currently shows.
		convertView.setOnClickListener(new UserItemClickListener(this,userInfo));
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

	private class ViewHolder {		
		ImageView iv_user;
		TextView tv_nickname;
		TextView tv_city;
		TextView tv_job;
		TextView tv_age;
		
		TextView tv_product_count;
		TextView tv_fans_count;
		TextView tv_discuss_count;
	}
}
