/*
 * Feeds a grid of theme thumbnails. Each cell is a new RelativeLayout that wraps one ImageView
 * sized from the screen width. Thumbnails load asynchronously from each item's imageUrl through
 * the shared Universal Image Loader, using display options built once in the constructor with the
 * normal-size placeholders.
 */
package com.hh.loseface.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hh.loseface.AppConstants;
import com.rongc.dmx.R;

import app.model.ThemeItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ThemeGridAdapter extends BaseAdapter {

	private List<ThemeItem> themeEntities;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	private Activity activity;

	public ThemeGridAdapter(Activity activity, List<ThemeItem> themeEntities) {
		this.activity = activity;
		this.themeEntities = themeEntities;
		this.imageLoader = ImageLoader.getInstance();
		// Caching is on disk only, not in memory, so thumbnails that scroll back into view are
		// read again from disk.
		this.options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.normal_image_loading) // 设置图片下载期间显示的图片
				.showImageForEmptyUri(R.drawable.normal_image_error) // 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.normal_image_error)  // 设置图片加载或解码过程中发生错误显示的图片
				.cacheInMemory(false).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565) // 设置图片解码类型
				.build();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// New views are built on every call, and convertView is not used.
		RelativeLayout relativeLayout = new RelativeLayout(activity);
		ImageView imageView = new ImageView(activity);
		// Integer division sets the size: a fifth of the screen width wide and a third of it high.
		// On a 1080-pixel screen that gives 216 × 360 pixels.
		imageView.setLayoutParams(new ViewGroup.LayoutParams(AppConstants.mScreenWidth / 5, AppConstants.mScreenWidth / 3));
		// 2 pixels of padding on the left and right keep neighbouring thumbnails apart. There is
		// no vertical padding.
		imageView.setPadding(2, 0, 2, 0);
		ThemeItem theme = themeEntities.get(position);
		imageLoader.displayImage(theme.imageUrl, imageView, options);
		relativeLayout.addView(imageView);
		return relativeLayout;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		return themeEntities.get(position);
	}

	@Override
	public int getCount() {
		return themeEntities.size();
	}
}
