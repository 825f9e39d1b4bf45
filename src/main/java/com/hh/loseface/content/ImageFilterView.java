/*
 * Shows a horizontal strip of filter previews, one for each PhotoProcessing filter. The adapter is
 * created once in init, and its constructor renders every preview bitmap from a single sample
 * drawable into filters. currentPos marks the selected filter, whose item is drawn without its
 * overlay. Clicks on the original label, touches on the compare label and item clicks go to
 * listener classes that receive this view. release recycles the preview bitmaps.
 */
package com.hh.loseface.content;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hh.loseface.base.BaseView;
import com.hh.loseface.view.HorizontalListView;
import com.lightbox.android.photoprocessing.PhotoProcessing;
import com.rongc.dmx.R;

import listener.FilterChangeListener;

import java.util.ArrayList;
import java.util.List;

public class ImageFilterView extends BaseView {

    FilterChangeListener filterChangerListener;
    private TextView tv_src;

    private TextView tv_compare;

    private HorizontalListView horizontalListView;
    private FilterAdapter adapter;
    private boolean hasinited ;

    /**
     * -1 means no filter is selected, so every item shows its overlay.
     */
    private int currentPos = -1;

    /**
     * The preview at index i is the result of filter i. The list is filled by the adapter
     * constructor and emptied by release.
     */
    private List<Bitmap> filters = new ArrayList();

    public ImageFilterView(Context context) {
        super(context);
        mLayoutInflater.inflate(R.layout.view_image_filter, this, true);
        findView();
    }

    public ImageFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLayoutInflater.inflate(R.layout.view_image_filter, this, true);
        findView();
    }

    private void findView(){
        tv_src =  (TextView)findViewById(R.id.tv_src);
        tv_compare =  (TextView)findViewById(R.id.tv_compare);
        horizontalListView =  (HorizontalListView)findViewById(R.id.horizontalListView);
        FilterOriginalClickListener filterOriginalClickListener = new FilterOriginalClickListener(this);
        tv_src.setOnClickListener(filterOriginalClickListener);
        tv_compare.setOnTouchListener(new FilterCompareTouchListener(this));
    }

    /**
     * Must run before setCurrentPos, because it is what creates the adapter.
     */
    public void init(){
        if(!hasinited){
            adapter = new FilterAdapter(mContext);
            horizontalListView.setAdapter(adapter);
            horizontalListView.setOnItemClickListener(new FilterItemClickListener(this));
            hasinited = true;
        }
    }

    /**
     * Redraws the whole list so that only the new position hides its overlay.
     */
    public void setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
        adapter.notifyDataSetChanged();
    }

    public void setFilterChangerListener(FilterChangeListener filterChangerListener) {
        this.filterChangerListener = filterChangerListener;
    }

    private class FilterAdapter extends BaseAdapter {
        private Context mContext;
        private LayoutInflater mInflator;
        private AbsListView.LayoutParams layoutParams;
        private int itemWH ;
        public FilterAdapter(Context mContext) {
            this.mContext = mContext;
            mInflator = LayoutInflater.from(mContext);
            // Every item is a square whose side is the filter_pre_layout_wh dimension in pixels.
            itemWH = this.mContext.getResources().getDimensionPixelSize(R.dimen.filter_pre_layout_wh);
            layoutParams = new AbsListView.LayoutParams(itemWH,itemWH);

            // 初始化所有特效
            for (int i = 0 ; i < PhotoProcessing.FILTERS.length ; i++ ) {
                // The sample is decoded again for each filter index, and the filtered result is
                // appended, so the positions in filters match the positions in FILTERS.
                Bitmap src = BitmapFactory.decodeResource(this.mContext.getResources(), R.drawable.filter_pre_image);
                Bitmap dest = PhotoProcessing.filterPhoto(src , i);
                filters.add(dest);
            }
        }

        @Override
        public int getCount() {
            return PhotoProcessing.FILTERS.length;
        }

        @Override
        public Object getItem(int i) {
            // FILTERS holds string resource ids, so the item is the resolved filter name, and
            // getView sets the same id on the name TextView.
            return mContext.getString(PhotoProcessing.FILTERS[i]);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Reuses the recycled row when one is supplied and inflates item_filter_list only when
            // none is.
            view = null == view ? mInflator.inflate(R.layout.item_filter_list , null) : view;

            ImageView iv_filter = (ImageView) view.findViewById(R.id.iv_filter);
            TextView tv_filter_name = (TextView) view.findViewById(R.id.tv_filter_name);

            iv_filter.setImageBitmap(filters.get(i));

            // The selected item hides its iv_fg overlay, and every other item shows it.
            if (i == currentPos) {
                view.findViewById(R.id.iv_fg).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.iv_fg).setVisibility(View.VISIBLE);
            }
            view.setLayoutParams(layoutParams);
            tv_filter_name.setText(PhotoProcessing.FILTERS[i]);
            return view;
        }
    }

    /**
     * Calls recycle on each preview and then empties the list. Call it only when the strip will no
     * longer draw these previews.
     */
    public void release() {
        if (filters != null && filters.size() > 0) {
            for (int i = 0 ; i < filters.size() ; i++) {
                filters.get(i).recycle();
            }
            filters.clear();
        }
    }
}
