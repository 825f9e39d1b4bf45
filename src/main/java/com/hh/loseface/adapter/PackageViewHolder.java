/*
 * Holds the views of one item_emoji_store row; PackageAdapter fills it once when the row is
 * inflated and reuses it through the view's tag.
 */
package com.hh.loseface.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class PackageViewHolder {
    public ImageView iv_package_icon;// 表情包图标
    public TextView tv_package_name;// 名字
    public TextView tv_package_desc;
    public TextView iv_download;
    public ProgressBar download_progressBar;
}
