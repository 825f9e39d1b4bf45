/*
 * Caches the views of one item_app_store row, so getView binds data without repeated findViewById
 * lookups.
 */
package com.hh.loseface.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class AppViewHolder {
	public TextView tv_package_name;
	public ImageView iv_package_icon;
	public TextView tv_package_desc;
	public TextView tv_download;
	public ProgressBar download_progressBar;
}
