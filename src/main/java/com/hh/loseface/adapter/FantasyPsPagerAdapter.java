/*
 * Builds pager pages that each show a source thumbnail, a processed thumbnail and a description
 * from one FantasyPsEntity. Pages are inflated from a layout, pooled when destroyed and reused.
 * Both images on every page share one LayoutParams, whose height is derived from the screen width
 * the first time a page is filled.
 */
package com.hh.loseface.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.loseface.AppConstants;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.rongc.dmx.R;

import app.model.FantasyPsEntity;

import java.util.LinkedList;
import java.util.List;

@Deprecated
public class FantasyPsPagerAdapter extends PagerAdapter {

    private Context                   context;
    private List<FantasyPsEntity>     productList;
    /**
     * Pool of inflated page views filled by destroyItem and drained from the front by
     * instantiateItem.
     */
    private LinkedList<View>          convertView = new LinkedList<View>();
    private ImageLoader               imageLoader;
    private LayoutInflater            mLayoutInflater;
    private DisplayImageOptions       options;
    /**
     * Computed once, on the first non-null entry, and then shared by both images of every page.
     */
    private LinearLayout.LayoutParams params;

    public FantasyPsPagerAdapter(Context context,
            List<FantasyPsEntity> productList) {
        this.context = context;
        this.productList = productList;
        mLayoutInflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = ImageLoader.getInstance();
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.middle_image_loading)
                .showImageForEmptyUri(R.drawable.middle_image_error)
                .showImageOnFail(R.drawable.middle_image_error)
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
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        convertView.add(view);
        container.removeView(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        if (convertView.size() > 0) {
            view = convertView.remove(0);
        } else {
            view = mLayoutInflater.inflate(R.layout.item_fantasy_ps_pager,
                    null);
        }
        // A null entry is still added to the container but gets no data bound.
        if (productList.get(position) == null) {
            container.addView(view);
            return view;
        }

        ImageView src = (ImageView) view.findViewById(R.id.iv_src_ps);
        TextView viewText = (TextView) view.findViewById(R.id.tv_src_ps);

        // Takes the first page's own image params and sets the height to two thirds of
        // mScreenWidth minus a 38th of it, in integer math. For 1080 that is 720 - 28 = 692.
        if (params == null) {
            params = (LinearLayout.LayoutParams) src.getLayoutParams();
            params.height = AppConstants.mScreenWidth * 2 / 3
                    - AppConstants.mScreenWidth / 38;
        }

        ImageView mdImage = (ImageView) view.findViewById(R.id.iv_fantasy_ps);

        imageLoader.displayImage(productList.get(position).thumbnail, src,
                options);
        imageLoader.displayImage(productList.get(position).spThumbnail,
                mdImage, options);
        viewText.setText(productList.get(position).description);
        // Both images receive the same params instance, so they always have the same height.
        src.setLayoutParams(params);
        mdImage.setLayoutParams(params);
        container.addView(view);
        return view;
    }
}
