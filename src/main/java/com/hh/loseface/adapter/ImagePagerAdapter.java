/*
 * Pages through the url of each ProductDetail, one ImageView per page, loaded with Universal Image
 * Loader. ImageViews from destroyed pages are pooled and reused for new ones.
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

import app.model.ProductDetail;
import app.util.StringUtils;

import java.util.LinkedList;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    private Context                   context;
    private List<ProductDetail>       productList;
    /**
     * Pool of ImageViews filled by destroyItem and drained from the front by instantiateItem.
     */
    private LinkedList<ImageView>     convertView = new LinkedList<ImageView>();
    private ImageLoader               imageLoader;
    private DisplayImageOptions       options;

    public ImagePagerAdapter(Context context, List<ProductDetail> productList) {
        this.context = context;
        this.productList = productList;
        imageLoader = ImageLoader.getInstance();
        // Disk caching only, downsampled RGB_565 bitmaps, and placeholder drawables for loading,
        // empty URIs and failures.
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
        return productList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the ImageView itself, so an identity check is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ImageView view = (ImageView) object;
        // The view is pooled as it is removed so a later page can reuse it.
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
        // No load is started for a product with an empty url. Each entry must be non-null, since
        // url is read from it.
        if (!StringUtils.isEmpty(productList.get(position).url)) {
            imageLoader.displayImage(productList.get(position).url, view,
                    options);
        }
        container.addView(view);
        return view;
    }
}
