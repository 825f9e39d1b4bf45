/*
 * Supplies the tabs of a strip of package names. Position 0 shows a search icon instead of a name,
 * and every other position shows its entity's name. The tab at currentPackageIndex (0 until set)
 * gets a visible underline and red text; the others get grey text. Each entity that reports
 * hot-sell shows a badge. Each bind inflates a new view, and setCurrentPackageIndex moves the
 * selection and redraws.
 */
package com.hh.loseface.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rongc.dmx.R;

import java.util.List;

import app.model.PackageEntity;

public class EmojiPackageNameAdapter extends BaseAdapter {
    
    private LayoutInflater mLayoutInflater;
    private List<PackageEntity> packageEntities;
    private Resources resources;
    private int currentPackageIndex;
    
    public EmojiPackageNameAdapter(Context context, List<PackageEntity> packageEntities) {
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.packageEntities = packageEntities;
        resources = context.getResources();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        view = mLayoutInflater.inflate(R.layout.item_emoji_horlistview, null);
        View tv_line = view.findViewById(R.id.tv_line);
        View iv_search_name = view.findViewById(R.id.iv_search_name);
        View iv_hot_sell = view.findViewById(R.id.iv_hot_sell);
        TextView tv_package_name = (TextView) view.findViewById(R.id.tv_package_name);
        if (position == currentPackageIndex) {
            tv_line.setVisibility(View.VISIBLE);
            tv_package_name.setTextColor(resources.getColor(R.color.red_fe09fe_normal));
        } else {
            tv_package_name.setTextColor(resources.getColor(R.color.black_666666));
            // INVISIBLE rather than GONE keeps the underline's space, so selected and unselected
            // tabs have the same height.
            tv_line.setVisibility(View.INVISIBLE);
        }
        PackageEntity entity = packageEntities.get(position);
        if (entity.ishotSell()) {
            iv_hot_sell.setVisibility(View.VISIBLE);
        } else {
            // GONE drops the badge's space, so tabs that are not hot-sell take no extra room.
            iv_hot_sell.setVisibility(View.GONE);
        }
        // Position 0 is always the search entry whatever its entity holds, so the entity's name is
        // never shown there, though its hot-sell badge still is.
        if (position != 0) {
            iv_search_name.setVisibility(View.GONE);
            tv_package_name.setVisibility(View.VISIBLE);
            tv_package_name.setText(entity.name);
        } else {
            tv_package_name.setVisibility(View.GONE);
            iv_search_name.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return packageEntities.size();
    }
    
    public void setCurrentPackageIndex(int packageIndex) {
        currentPackageIndex = packageIndex;
        notifyDataSetChanged();
    }

}
