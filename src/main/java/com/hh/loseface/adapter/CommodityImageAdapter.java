/*
 * Pages through an array of image URLs, one ImageView per page, loaded with Universal Image
 * Loader. Views the pager releases go into a pool and are reused for later pages instead of
 * building new ones.
 */
package com.hh.loseface.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.rongc.dmx.R;

import app.util.StringUtils;

import java.util.LinkedList;

public class CommodityImageAdapter extends PagerAdapter {

    private Context                   context;
    private String[]                  productList;
    /**
     * Pool of ImageViews filled by destroyItem and drained from the front by instantiateItem.
     */
    private LinkedList<ImageView>     convertView = new LinkedList<ImageView>();
    private ImageLoader               imageLoader;
    private DisplayImageOptions       options;

    public CommodityImageAdapter(Context context, String[] productList) {
        this.context = context;
        this.productList = productList;
        imageLoader = ImageLoader.getInstance();
        // Memory caching is off and images are downsampled, with RGB_565 bitmaps. Separate
        // drawables cover loading, empty URIs and failed loads.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.large_image_loading)
                .showImageForEmptyUri(R.drawable.large_image_error)
                .showImageOnFail(R.drawable.large_image_error)
                .cacheInMemory(false)
                .cacheOnDisc(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    @Override
    public int getCount() {
        return productList.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object returned by instantiateItem is the view itself, so an identity check is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ImageView view = (ImageView) object;
        // The view is pooled as it leaves the container so the next instantiateItem can take it.
        convertView.add(view);
        container.removeView(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view;
        if (convertView.size() > 0) {
            view = convertView.remove(0);
        } else {
            view = new ImageView(context);
        }
        // No load is started for an empty entry.
        if (!StringUtils.isEmpty(productList[position])) {
            imageLoader.displayImage(productList[position], view, options);
        }
        container.addView(view);
        return view;
    }
}
