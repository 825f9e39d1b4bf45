/*
 * Shows product types as a single-choice set of checkboxes: the checked box is the one whose index
 * equals select, which starts at 0, so the first type is checked at first. Taps go through
 * TypeClickListener, which updates select, reports the index to the registered ItemClickListener
 * and asks for a redraw.
 */
package com.hh.loseface.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import app.model.ProductType;
import listener.ItemClickListener;
import com.rongc.dmx.R;

import java.util.List;

public class TypeAdapter extends BaseAdapter {
    private List<ProductType> typeList;

    /**
     * Index of the chosen type; package-private so TypeClickListener can set it.
     */
    int select = 0;

    //itemListerner
    ItemClickListener itemClickListener;

    private Context mContext;

    public TypeAdapter(Context context, List<ProductType> list) {
        super();

        mContext = context;
        typeList = list;

    }

    @Override
    public int getCount() {
        return typeList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int index) {
        return 0;
    }

    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {
        ProductType productType = typeList.get(index);
        // A new CheckBox is built for every position and the recycled view is ignored, so styling
        // and checked state are always fresh. The padding is 15 px above and below.
        CheckBox checkBox = new CheckBox(mContext);
        checkBox.setGravity(Gravity.CENTER);
        checkBox.setPadding(0, 15, 0, 15);
        checkBox.setButtonDrawable(R.drawable.empty_bg);
        checkBox.setBackgroundResource(R.drawable.personal_tai_style_btn);
        checkBox.setText(productType.name);
        if (select == index) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        checkBox.setOnClickListener(new TypeClickListener(this, index));

        return checkBox;
    }

    /**
     * @param itemClickListener the itemClickListener to set
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        // Must be called before any type is tapped, because the click handler calls this listener
        // without a null check.
        this.itemClickListener = itemClickListener;
    }

}
