/*
 * Receives the reply to a banner's app-click request and starts the APK download it describes.
 * XShowBannerClickListener creates one per tap and hands it to ServerApi.requestAppClick. On
 * success the message carries an AppInfoEntity, whose URL is downloaded with the context of the
 * adapter reached through the listener.
 */
package com.hh.loseface.adapter;

import android.os.Handler;
import android.os.Message;

import java.io.IOException;

import app.model.AppInfoEntity;
import app.util.ApkDownloader;
import app.util.ToastUtils;
import app.net.callback.HandlerCodes;

/**
 * Built with the no-argument Handler constructor, so messages are delivered on the looper of the
 * thread that creates it, the click's UI thread.
 */
class DownloadMessageHandler extends Handler {
    final XShowBannerClickListener clickListener;

    DownloadMessageHandler(XShowBannerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only the success code acts; any other code, including a failure code, is dropped without
        // feedback.
        switch (msg.what) {
            case HandlerCodes.HANDLER_APPCLICK_SUCCESS:
                AppInfoEntity appInfoEntity = (AppInfoEntity) msg.obj;
                try {
                    ToastUtils.showShort("开始下载"+appInfoEntity.name);
                    ApkDownloader.getInstance().downApk(appInfoEntity.url, clickListener.adapter.mContext);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
