/*
 * Feeds a Gallery of theme images, one ImageView per item. Each view is 60% of the screen wide and
 * fills the parent's height. Images load asynchronously through the shared Universal Image Loader
 * instance, using one set of display options built at construction.
 */
package com.hh.loseface.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.hh.loseface.AppConstants;
import com.rongc.dmx.R;

import app.model.ThemeItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ThemeGalleryAdapter extends BaseAdapter {
	private List<ThemeItem> themeLists;
	protected ImageLoader imageLoader;
	protected DisplayImageOptions options;
	private Activity activity;
	
	public ThemeGalleryAdapter(Activity activity, List<ThemeItem> themeLists) {
		this.activity = activity;
		this.themeLists = themeLists;
		this.imageLoader = ImageLoader.getInstance();
		// Loading and error placeholders use the large drawables. Images are cached on disk but
		// not in memory, and they are decoded as RGB_565, which uses two bytes per pixel.
		this.options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.large_image_loading)
		.showImageForEmptyUri(R.drawable.large_image_error)
		.showImageOnFail(R.drawable.large_image_error)
		.cacheInMemory(false)
		.cacheOnDisk(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ThemeItem theme = themeLists.get(position);
		// A new ImageView is built on every call, and convertView is not used, so each item gets
		// its own view.
		ImageView imageView = new ImageView(activity);
		// The width is truncated to an int. On a 1080-pixel-wide screen, 1080 × 0.6 gives 648
		// pixels.
		imageView.setLayoutParams(new Gallery.LayoutParams(((int) (AppConstants.mScreenWidth * 0.6)),ViewGroup.LayoutParams.FILL_PARENT));
		imageLoader.displayImage(theme.imageUrl,imageView,options);
		return imageView;
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, and getItem returns the ThemeItem at that index.
		return position;
	}

	@Override
	public Object getItem(int position) {
		return themeLists.get(position);
	}

	@Override
	public int getCount() {
		return themeLists.size();
	}
}
