/*
 * Handles the product detail title menu. Index 0 starts a chat with the product's author, 1 starts
 * a download, and 2 sets up a report reason dialog whose choice is sent as a report. Other indexes
 * do nothing.
 */
package com.hh.loseface.activity;

import android.view.View;

import app.chat.ChatUtils;
import listener.ItemClickListener;
import app.model.UserAccountInfo;
import app.net.callback.ServerApi;
import com.hh.loseface.widget.ReportReasonDialog;
import com.hh.loseface.widget.TitleMenuDialog;

class ProductMenuItemListener implements TitleMenuDialog.OnMenuItemClickListener {
    final ProductDetailActivity productDetailActivity;

    ProductMenuItemListener(ProductDetailActivity productDetailActivity) {
        this.productDetailActivity = productDetailActivity;
    }

    @Override
    public void onMenuItemClick(int index) {
        switch (index) {
            //给作者发消息
            case 0:
                // The chat target is assembled from the author id, avatar and nickname stored on
                // productEntity.
                UserAccountInfo userAccountInfo = new UserAccountInfo();
                userAccountInfo.userId = productDetailActivity.productEntity.userId;
                userAccountInfo.headImageUrl = productDetailActivity.productEntity.headImageUrl;
                userAccountInfo.nickName = productDetailActivity.productEntity.nickName;
                ChatUtils.getinstance().sendMsgTo(productDetailActivity, userAccountInfo);
                break;

            //下载作品
            case 1:
                // sourceFile keeps the disk cache entry for the product URL, and the download
                // request is sent only when that file exists. The handler's download success case
                // copies this cached file to the save folder.
                productDetailActivity.sourceFile = productDetailActivity.imageLoader.getDiskCache().get(productDetailActivity.productEntity.url);
                if (productDetailActivity.sourceFile.exists()) {
                    ServerApi.requestDownProduct(productDetailActivity.handler, productDetailActivity.productEntity.productId);
                }
                break;
            //举报作品
            case 2:
                final ReportReasonDialog reportDialog = new ReportReasonDialog(productDetailActivity);
                // The picked position indexes into the dialog's action string array, so positions
                // must line up with that array; the dialog is dismissed after the report request
                // is sent.
                reportDialog.setOnItemClickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        ServerApi.requestReportProduct(productDetailActivity.handler, productDetailActivity.productEntity.productId, reportDialog.getActionString()[position]);
                        reportDialog.dismiss();
                    }
                });
                break;
        }
    }
}
