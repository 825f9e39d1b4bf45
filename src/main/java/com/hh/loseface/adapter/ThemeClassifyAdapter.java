/*
 * Grid adapter that shows theme categories, each with its image, name and like count, and marks
 * one chosen position by hiding a cover view on it. The caller sets the chosen position with
 * setCurrentSelect, which redraws the list. getView reuses recycled rows through a tagged holder
 * and rebinds every field on each call.
 */
package com.hh.loseface.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.ThemeClassify;
import app.util.Constants;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import com.hh.loseface.AppConstants;
import com.rongc.dmx.R;

import java.util.List;

public class ThemeClassifyAdapter extends BaseAdapter {
    private Activity activity;
    private List<ThemeClassify> themeClassifyEntities;
    private LayoutInflater layoutInflater;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
	/**
	 * Index of the chosen item; it starts at 0, so the first item is shown uncovered until
	 * setCurrentSelect is called.
	 */
	private int seleced;

    public ThemeClassifyAdapter(Activity activity, List<ThemeClassify> themeClassifyEntities) {
        this.activity = activity;
        this.themeClassifyEntities = themeClassifyEntities;
        layoutInflater = activity.getLayoutInflater();
        imageLoader = ImageLoader.getInstance();
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.middle_image_loading)
                .showImageForEmptyUri(R.drawable.middle_image_error)
                .showImageOnFail(R.drawable.middle_image_error).cacheInMemory(true)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /**
     * Stores the new chosen index and calls notifyDataSetChanged, so every visible row re-runs
     * getView and updates its cover.
     */
    public void setCurrentSelect(int position) {
    	seleced = position;
    	notifyDataSetChanged();
	}
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ThemeViewHolder holder;
        ThemeClassify classify = themeClassifyEntities.get(position);
        if (convertView == null) {
            holder = new ThemeViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_theme_classify, null);
            holder.iv_classify = (ImageView) convertView.findViewById(R.id.iv_classify);
            holder.tv_theme_sort = (TextView) convertView.findViewById(R.id.tv_theme_sort);
            holder.tv_like_count = (TextView) convertView.findViewById(R.id.tv_like_count);
            holder.view_front = (TextView) convertView.findViewById(R.id.view_front);

            // Image width is set only when the row is first inflated, to a fifth of the screen
            // width, e.g. 1080 px gives 216 px; recycled rows keep that width.
            ViewGroup.LayoutParams layoutParams = holder.iv_classify.getLayoutParams();
            layoutParams.width = AppConstants.mScreenWidth / 5;
            holder.iv_classify.setLayoutParams(layoutParams);

            convertView.setTag(holder);
        } else {
            holder = (ThemeViewHolder) convertView.getTag();
        }
        imageLoader.displayImage(classify.image, holder.iv_classify, options);

        holder.tv_like_count.setText(String.valueOf(classify.loveNum));
        holder.tv_theme_sort.setText(String.valueOf(classify.name));
        // Background color is looked up by position rather than by theme, so it follows the slot
        // in the grid.
        holder.tv_theme_sort.setBackgroundColor(Constants.AltColorPalette.getColorAt(position));

        // Both branches set visibility, since a recycled row may still carry the cover state of
        // the position it showed before.
        if (position == seleced) {
        	holder.view_front.setVisibility(View.GONE);
		} else {
			holder.view_front.setVisibility(View.VISIBLE);
		}
        
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return themeClassifyEntities.get(position);
    }

    @Override
    public int getCount() {
        return themeClassifyEntities.size();
    }

    private class ThemeViewHolder {
        ImageView iv_classify;
        TextView tv_theme_sort;
        TextView tv_like_count;
        TextView view_front;
    }
}
