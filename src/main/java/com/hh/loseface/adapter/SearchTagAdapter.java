/*
 * Fills each search result row with the same three fixed tag labels. It clears the row's tag
 * container first, then adds the labels through ViewLayoutHelper.
 */
package com.hh.loseface.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import app.util.ViewLayoutHelper;
import common.CommonAdapter;
import common.CommonViewHolder;
import com.rongc.dmx.R;

import java.util.List;

public class SearchTagAdapter extends CommonAdapter<String> {

    /**
     * Fixed tag labels, shown on every row whatever its data string holds.
     */
    private String[] array = new String[]{"萌", "搞怪", "唯美"};
    private Context mContext;

    public SearchTagAdapter(Context context, List<String> datas) {
        super(context, R.layout.item_xuan_search_p, datas);
        mContext = context;
    }

    @Override
    protected void convert(CommonViewHolder holder, String s) {
        LinearLayout layoutTag = (LinearLayout) holder.getView(R.id.layout_tag);
        // Recycled rows still hold the tags from their last bind. Without clearing them first,
        // each rebind would add three more labels.
        layoutTag.removeAllViews();
        ViewLayoutHelper.addViewIntoLayout(layoutTag, array, mContext);
    }
}
