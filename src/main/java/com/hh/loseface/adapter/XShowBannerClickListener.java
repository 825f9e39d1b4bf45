/*
 * Handles a tap on a row's banner according to its action type. URL banners open in
 * WebViewActivity. Download banners ask the server for the app to fetch and let
 * DownloadMessageHandler start the download. Any other action type does nothing.
 */
package com.hh.loseface.adapter;

import android.content.Intent;
import android.view.View;

import com.hh.loseface.activity.WebViewActivity;

import app.model.XShowListEntity;
import app.net.callback.ServerApi;
import app.util.ActivityUtils;
import app.util.Constants;

class XShowBannerClickListener implements View.OnClickListener {
    private final XShowListEntity xShowListEntity;
    /**
     * Package-visible because DownloadMessageHandler reaches the adapter's context through it.
     */
    final XShowAdapter adapter;

    XShowBannerClickListener(XShowAdapter adapter, XShowListEntity xShowListEntity) {
        this.adapter = adapter;
        this.xShowListEntity = xShowListEntity;
    }

    @Override
    public void onClick(View view) {
        if (xShowListEntity.banObject.getActionType() == Constants.ActionType.url) {
            Intent intent = new Intent(adapter.mContext, WebViewActivity.class);
            intent.putExtra("urlData", xShowListEntity.banObject.getClickUrl());
            // Banner links always pass jumpType 2, the same value XShowProductClickListener passes
            // for jumpType 2 products.
            intent.putExtra("jumpType", 2);
            ActivityUtils.start(adapter.mContext,intent);
        } else if (xShowListEntity.banObject.getActionType() == Constants.ActionType.download) {
            // A new handler is made per tap; it keeps this listener so the later download can use
            // the adapter's context.
            ServerApi.requestAppClick(new DownloadMessageHandler(this),xShowListEntity.banObject.getClickId());
        }
    }
}
