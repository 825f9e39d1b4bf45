/*
 * Shows a list of image URLs as zoomable PhotoView pages and pools the views of destroyed pages
 * for reuse. Display options are built on first use by getNormalOption and then kept for the
 * adapter's lifetime.
 */
package com.hh.loseface.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rongc.dmx.R;

import java.util.LinkedList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PsImagePreviewAdapter extends PagerAdapter {

    protected LayoutInflater      mLayoutInflater;
    protected ImageLoader         imageLoader;
    /**
     * Pool of PhotoViews filled by destroyItem and drained from the front by instantiateItem.
     */
    private LinkedList<PhotoView> convertView = new LinkedList<PhotoView>();
    private List<String>          mList;
    private DisplayImageOptions normalOptions;
    protected Context mContext;

    public PsImagePreviewAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mLayoutInflater = (LayoutInflater) this.mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imageLoader = ImageLoader.getInstance();
        this.mList = list;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        PhotoView view = (PhotoView) object;
        convertView.add(view);
        container.removeView(view);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the PhotoView itself, compared here with equals.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView view;
        if (convertView.size() > 0) {
            view = convertView.remove(0);
        } else {
            // New pages are built with the container's context rather than mContext.
            view = new PhotoView(container.getContext());
        }
        // The options come from the cache held in normalOptions, built with memory caching off
        // because false is passed here.
        imageLoader.displayImage(mList.get(position), view,
                getNormalOption(false));
        container.addView(view);
        return view;
    }

    /**
     * Builds the options once and returns the same instance afterwards. The cacheInMemory argument
     * only counts on the first call; later calls ignore it.
     */
    protected DisplayImageOptions getNormalOption(boolean cacheInMemory) {
        if (normalOptions == null) {
            normalOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.large_image_loading)
                    .showImageForEmptyUri(R.drawable.large_image_error)
                    .showImageOnFail(R.drawable.large_image_error)
                    .cacheInMemory(cacheInMemory)
                    .cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();
        }
        return normalOptions;
    }
}
