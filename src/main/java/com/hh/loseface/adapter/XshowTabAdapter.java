/*
 * Supplies radio-button tabs for a horizontal strip, with the checked state following
 * currentTabIndex (0 until set) and the text taken from each entity's name. Each bind inflates a
 * new view. The tab width is computed only once, on the first bind after getCount has recorded a
 * count above zero, and the same params object is applied to every tab after that.
 */
package com.hh.loseface.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.hh.loseface.AppConstants;
import com.rongc.dmx.R;

import java.util.List;

import app.model.XShowTabEntity;

public class XshowTabAdapter extends BaseAdapter {
    
    private LayoutInflater mLayoutInflater;
    private List<XShowTabEntity> xshowTabs;
    private int currentTabIndex;
    private LinearLayout.LayoutParams params;
    /**
     * getCount updates this value, so the width calculation depends on the list calling getCount
     * before getView.
     */
    int tabCount = 0;
    
    public XshowTabAdapter(Context context, List<XShowTabEntity> xshowTabs) {
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.xshowTabs = xshowTabs;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        view = mLayoutInflater.inflate(R.layout.item_xshowtab_horlistview, null);
        RadioButton tabRadio = (RadioButton) view.findViewById(R.id.tab_radio);
        // The width is computed once, so a later change in the number of tabs does not resize
        // them.
        if (null == params && tabCount > 0) {
            params = (LinearLayout.LayoutParams) tabRadio.getLayoutParams();
            // On a 1080 px screen, more than 5 tabs gives 216 - 24 = 192 px each, so the strip
            // scrolls; 4 tabs gives 1080 / 4 = 270 px each and fills the width.
            if (tabCount > 5) {
                params.width = AppConstants.mScreenWidth / 5 - AppConstants.mScreenWidth / 45;
            } else {
                params.width = AppConstants.mScreenWidth / tabCount;
            }
        }
        if (position == currentTabIndex) {
            tabRadio.setChecked(true);
        } else {
            tabRadio.setChecked(false);
        }
        XShowTabEntity entity = xshowTabs.get(position);
        tabRadio.setText(entity.name);
        tabRadio.setLayoutParams(params);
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
        tabCount = xshowTabs.size();
        return tabCount;
    }
    
    /**
     * Sets the checked tab index and redraws so that only the tab at that position is checked.
     */
    public void setCurrentPackageIndex(int packageIndex) {
        currentTabIndex = packageIndex;
        notifyDataSetChanged();
    }

}
