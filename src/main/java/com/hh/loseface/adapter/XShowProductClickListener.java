/*
 * Routes a tap on a product thumbnail. A product with a joinId always opens PsProductActivity with
 * that id. Otherwise jumpType picks the product detail screen (0), WebViewActivity with jumpText
 * as the URL (1 and 2), or an APK download from jumpText (3). Any other jumpType does nothing.
 */
package com.hh.loseface.adapter;

import android.content.Intent;
import android.view.View;

import com.hh.loseface.activity.ProductDetailActivity;
import com.hh.loseface.activity.PsProductActivity;
import com.hh.loseface.activity.WebViewActivity;

import app.model.ProductDetail;
import app.util.ActivityUtils;
import app.util.ApkDownloader;
import app.util.StringUtils;
import app.util.ToastUtils;

import java.io.IOException;
import java.io.Serializable;

class XShowProductClickListener implements View.OnClickListener {
    final XShowAdapter adapter;
    private final ProductDetail productEntity;

    XShowProductClickListener(XShowAdapter adapter, ProductDetail productEntity) {
        this.adapter = adapter;
        this.productEntity = productEntity;
    }

    @Override
    public void onClick(View view) {
        // The joinId check comes first, so jumpType is ignored whenever a joinId is set.
        if (StringUtils.isEmpty(productEntity.joinId)) {
            //jumpType 0：商品详情页  1、2：H5页面  3：下载apk
            if (productEntity.jumpType == 0) {
                Intent intent = new Intent(adapter.mContext, ProductDetailActivity.class);
                // xShowType is always sent, even when empty; the tapped product is attached only
                // when xShowType is non-empty.
                intent.putExtra("xShowType", adapter.xShowType);
                if (!StringUtils.isEmpty(adapter.xShowType)) {
                    intent.putExtra("productEntity", productEntity);
                }
                // Sends the products of every row, not just the tapped one, rebuilt by
                // getProductList on each tap.
                intent.putExtra("productList", (Serializable) adapter.getProductList());
                ActivityUtils.start(adapter.mContext,intent);
            } else if (productEntity.jumpType == 1) {
                Intent intent = new Intent(adapter.mContext, WebViewActivity.class);
                intent.putExtra("urlData", productEntity.jumpText);
                intent.putExtra("jumpType", 1);
                ActivityUtils.start(adapter.mContext, intent);
            } else if (productEntity.jumpType == 2) {
                Intent intent = new Intent(adapter.mContext, WebViewActivity.class);
                intent.putExtra("urlData", productEntity.jumpText);
                intent.putExtra("jumpType", 2);
                ActivityUtils.start(adapter.mContext, intent);
            } else if (productEntity.jumpType == 3) {
                try {
                    // The toast appears before downApk runs, so it shows even if starting the
                    // download then throws.
                    ToastUtils.showShort("开始下载");
                    ApkDownloader.getInstance().downApk(productEntity.jumpText, adapter.mContext);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            Intent intent = new Intent(adapter.mContext, PsProductActivity.class);
            intent.putExtra("joinId", productEntity.joinId);
            ActivityUtils.start(adapter.mContext,intent);
        }
    }
}
