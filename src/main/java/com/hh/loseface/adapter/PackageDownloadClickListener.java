/*
 * Starts a download-URL request for one package when its download button is tapped; ServerApi
 * posts the outcome to the adapter's handler, a PackageHandler.
 */
package com.hh.loseface.adapter;

import android.view.View;

import app.model.PackageEntity;
import app.net.callback.ServerApi;

class PackageDownloadClickListener implements View.OnClickListener {

    PackageDownloadClickListener(PackageAdapter packageAdapter, PackageEntity packageEntity) {
        this.packageAdapter = packageAdapter;
        this.packageEntity = packageEntity;
    }

    final PackageAdapter packageAdapter;
    private final PackageEntity packageEntity;

    @Override
    public void onClick(View v) {
        //请求网络获得下载地址
        ServerApi.requestPackageDownloadUrl(packageAdapter.handler, packageEntity);
    }

}
