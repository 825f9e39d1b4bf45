/*
 * Handles a tap on the banner row of SinglelineBottomView. The action type of the banner shown at
 * that moment picks the destination: product detail, web page, APK download, user home or product
 * join page. Every tap is then reported to the server with the banner's id.
 */
package com.hh.loseface.content;

import android.content.Intent;
import android.view.View;

import app.net.callback.ServerApi;
import app.util.ActivityUtils;
import app.util.ApkDownloader;
import app.util.Constants;
import app.util.ToastUtils;

import com.hh.loseface.activity.ProductDetailActivity;
import com.hh.loseface.activity.PsProductActivity;
import com.hh.loseface.activity.UserHomeActivity;
import com.hh.loseface.activity.WebViewActivity;

import java.io.IOException;

class BannerClickListener implements View.OnClickListener {

    final SinglelineBottomView singlelineBottomView;

    BannerClickListener(SinglelineBottomView singlelineBottomView) {
        this.singlelineBottomView = singlelineBottomView;
    }

    @Override
    public void onClick(View v) {
        // The entity is read at click time, so a tap opens whatever banner the rotation has
        // reached; unknown action types open nothing.
        switch (singlelineBottomView.banObjectEntity.getActionType()) {
            case Constants.ActionType.imageDetail:
                Intent intentD = new Intent(v.getContext(), ProductDetailActivity.class);
                // getClickId is put here with its own type, while the user home and join branches
                // convert it to a String, so each target reads a different extra type.
                intentD.putExtra("productId", singlelineBottomView.banObjectEntity.getClickId());
                ActivityUtils.start(v.getContext(), intentD);
                break;
            case Constants.ActionType.url:
                Intent intentW = new Intent(v.getContext(), WebViewActivity.class);
                intentW.putExtra("jumpType", 2);
                intentW.putExtra("urlData", singlelineBottomView.banObjectEntity.getClickUrl());
                ActivityUtils.start(v.getContext(), intentW);
                break;
            case Constants.ActionType.download:
                // A failed download start is only printed; no error is shown, and the click is
                // still reported below.
                try {
                    ToastUtils.showShort("开始下载");
                    ApkDownloader.getInstance().downApk(singlelineBottomView.banObjectEntity.getClickUrl(),
                            v.getContext());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case Constants.ActionType.userHome:
                Intent intentS = new Intent(v.getContext(), UserHomeActivity.class);
                intentS.putExtra("discussUserId", String.valueOf(singlelineBottomView.banObjectEntity.getClickId()));
                ActivityUtils.start(v.getContext(), intentS);
                break;
            case Constants.ActionType.psDetail:
                Intent intentJ = new Intent(v.getContext(), PsProductActivity.class);
                intentJ.putExtra("joinId", String.valueOf(singlelineBottomView.banObjectEntity.getClickId()));
                ActivityUtils.start(v.getContext(), intentJ);
                break;
            default:
                break;
        }
        // Runs after every branch, including default and a failed download, and sends getId rather
        // than getClickId.
        ServerApi.requestBannerClick(String.valueOf(singlelineBottomView.banObjectEntity.getId()));
    }

}
