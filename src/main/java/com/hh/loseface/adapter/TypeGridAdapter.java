/*
 * Shows one CheckBox per CommodityTypeEntity plus one image cell at the end, so the grid has
 * typeList.size()+1 cells. The checked box is the one at index select. setSelect and
 * TypeItemClickListener both change select and redraw, and a tap also reports the position to the
 * listener set through setOnItemClickListener. Taps on the last cell go to KefuClickListener.
 */
package com.hh.loseface.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.hh.loseface.AppConstants;
import com.rongc.dmx.R;
import listener.ItemClickListener;
import app.model.CommodityTypeEntity;

import java.util.List;

public class TypeGridAdapter extends BaseAdapter {

    public TypeGridAdapter(Context context, List<CommodityTypeEntity> typeList) {
        this.mContext = context;
        this.typeList = typeList;
    }

    public void setSelect(int select){
        this.select = select;
        notifyDataSetChanged();
    }

    Context mContext;
    private List<CommodityTypeEntity> typeList;
    /**
     * -1 means no type is checked; a real choice is 0..size-1.
     */
    int select=-1;
    @Override
    public int getCount() {
        // The extra cell holds the image button; with an empty list the grid shows only that cell.
        return typeList.size()+1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    ItemClickListener itemClickListener;

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Views are built anew on every call and convertView is not reused, so no state carries
        // over between binds.
        if (position==typeList.size()){
            ImageView view=new ImageView(mContext);
            view.setImageResource(R.drawable.contact_kefu_circle_text_btn);
            // Cell height is mScreenWidth/9.8 and the width is two thirds of that. Example: a
            // width of 1080 gives 110.2, cast to 110 high, and 110*2/3 = 73 wide.
            view.setLayoutParams(new AbsListView.LayoutParams(((int)(AppConstants.mScreenWidth/9.8))*2/3,(int)(AppConstants.mScreenWidth/9.8)));
            view.setOnClickListener(new KefuClickListener(this));
            return  view;
        }else {
            CommodityTypeEntity typeEntity=typeList.get(position);
            final CheckBox checkBox = new CheckBox(mContext);
            checkBox.setGravity(Gravity.CENTER);
            checkBox.setPadding(0, 15, 0, 15);
            checkBox.setButtonDrawable(R.drawable.empty_bg);//把圆形透明控件去掉
            checkBox.setBackgroundResource(R.drawable.commodity_style_btn);
            // The name is padded with one space on each side; a name of 11 or more characters gets
            // text size 11 instead of 13.
            checkBox.setText(" " + typeEntity.name + " ");
            if (typeEntity.name.length()>10){
                checkBox.setTextSize(11);
            }else {
                checkBox.setTextSize(13);
            }

            checkBox.setTextColor(mContext.getResources().getColorStateList(R.color.black_red_font_color));
            checkBox.setLayoutParams(new AbsListView.LayoutParams
                    ((AbsListView.LayoutParams.MATCH_PARENT),(int)(AppConstants.mScreenWidth/9.8)));
            // The checked state is set from select on every bind, so after notifyDataSetChanged at
            // most one box looks checked.
            if (select==position){
                checkBox.setChecked(true);
            }else {
                checkBox.setChecked(false);
            }
            // Each listener captures its own position because every box is a fresh view.
            checkBox.setOnClickListener(new TypeItemClickListener(this, position));
            return checkBox;
        }
    }
}
