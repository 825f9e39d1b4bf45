/*
 * Supplies thumbnail cells for a strip of packages and gives the cell at currentPackageIndex a
 * light grey background, while the others are white. Each bind inflates a new view and ignores the
 * recycled one, loads the thumbnail through the inherited image loader, and applies one shared
 * size. Calling setCurrentPackageIndex moves the highlight and redraws the strip.
 */
package com.hh.loseface.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.hh.loseface.AppConstants;
import com.hh.loseface.base.BaseImageAdapter;
import com.rongc.dmx.R;

import java.util.List;

import app.model.PackageEntity;

public class EmojiPackageAdapter extends BaseImageAdapter {
    
    private List<PackageEntity> packageEntities;
    private int currentPackageIndex;
    private AbsListView.LayoutParams params;
    
    public EmojiPackageAdapter(Context context, List<PackageEntity> packageEntities) {
        super(context);
        this.packageEntities = packageEntities;
        // The cell size comes from the screen width: width / 6.5 by width / 9, so a 1080 px screen
        // gives 166 by 120 px. All cells share this one params object.
        params = new AbsListView.LayoutParams((int) (AppConstants.mScreenWidth / 6.5), AppConstants.mScreenWidth / 9);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        view = mLayoutInflater.inflate(R.layout.item_discuss_emoji_horlistview, null);
        ImageView package_iv = (ImageView) view.findViewById(R.id.iv_package);
        // currentPackageIndex starts at 0, so the first cell is highlighted until another index is
        // set.
        if (position == currentPackageIndex) {
            view.setBackgroundColor(0xfff5f5f5);
        } else {
            view.setBackgroundColor(0xffffffff);
        }
        PackageEntity entity = packageEntities.get(position);
        imageLoader.displayImage(entity.thumbnailUrl, package_iv, getNormalOption());
        view.setLayoutParams(params);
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
