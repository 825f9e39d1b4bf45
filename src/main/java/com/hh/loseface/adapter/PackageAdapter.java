/*
 * Lists PackageEntity items as item_emoji_store rows with an icon, a name and a description,
 * loading icons through ImageLoader with only disk caching turned on. Each row's download button
 * gets a PackageDownloadClickListener, which asks the server for a download URL and routes the
 * reply to this adapter's handler, a PackageHandler. The constructor also obtains the xUtils
 * DownloadManager, which getDownloadInfo scans for an existing download by package id.
 */
package com.hh.loseface.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lidroid.xutils.download.DownloadInfo;
import com.lidroid.xutils.download.DownloadManager;
import com.lidroid.xutils.download.DownloadService;
import com.rongc.dmx.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import app.model.PackageEntity;
import app.util.StringUtils;

import java.util.List;

public class PackageAdapter extends BaseAdapter {

    public PackageAdapter(Activity context, List<PackageEntity> list) {
        this.packageEntities = list;
        this.activity = context;
        this.layoutInflater = context.getLayoutInflater();
        imageLoader = ImageLoader.getInstance();
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.normal_image_loading)
                .showImageForEmptyUri(R.drawable.normal_image_error).showImageOnFail(R.drawable.normal_image_error)
                .cacheInMemory(false).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();

        downloadManager = DownloadService.getDownloadManager(activity);
    }

    private List<PackageEntity> packageEntities;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    private DownloadManager downloadManager;
    private Activity activity;

    private LayoutInflater layoutInflater;

    /**
     * 根据下载id获取下载对象
     */
    private DownloadInfo getDownloadInfo(long packageId) {
        // Linear scan over every download: it returns the first entry whose id matches and that
        // has a handler attached. With no match it returns the last entry scanned, or null when
        // the manager holds none, so a non-null result does not by itself mean a match.
        DownloadInfo downloadInfo = null;
        for (int i = 0; i < downloadManager.getDownloadInfoListCount(); i++) {
            downloadInfo = downloadManager.getDownloadInfo(i);
            if (packageId == downloadInfo.getId() && downloadInfo.getHandler() != null) {
                downloadInfo = downloadManager.getDownloadInfo(i);
                break;
            }
        }
        return downloadInfo;
    }

    Handler handler = new PackageHandler(this);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
//        提取需要的数据
        final PackageEntity packageEntity = packageEntities.get(position);
        // The lookup runs only for packages that have a download URL.
        if (!StringUtils.isEmpty(packageEntity.downUrl)) {
            getDownloadInfo(packageEntity.id);
        }
        // Row views are inflated once per recycled view and cached in a PackageViewHolder on its
        // tag.
        PackageViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new PackageViewHolder();// 实例化 存放控件的viewHolder
            convertView = layoutInflater.inflate(R.layout.item_emoji_store, null);
            viewHolder.iv_package_icon = (ImageView) convertView.findViewById(R.id.iv_package_icon);
            viewHolder.tv_package_name = (TextView) convertView.findViewById(R.id.tv_package_name);
            viewHolder.tv_package_desc = (TextView) convertView.findViewById(R.id.tv_package_desc);
            viewHolder.iv_download = (TextView) convertView.findViewById(R.id.iv_download);
            viewHolder.download_progressBar = (ProgressBar) convertView.findViewById(R.id.download_progressBar);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (PackageViewHolder) convertView.getTag();
        imageLoader.displayImage(packageEntity.thumbnailUrl, viewHolder.iv_package_icon, options);
        viewHolder.tv_package_name.setText(packageEntity.name);
        viewHolder.tv_package_desc.setText(packageEntity.desc);
        // A new listener is attached on each bind so that a recycled row acts on the package it
        // currently shows.
        viewHolder.iv_download.setOnClickListener(new PackageDownloadClickListener(this, packageEntity));
        return convertView;
    }

    public int getCount() {
        return packageEntities.size();
    }

    public Object getItem(int position) {
        return packageEntities.get(position);
    }

    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

}
