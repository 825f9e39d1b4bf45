/*
 * Handles a tap on a banner image. The banner's action type picks the destination: a product
 * detail page, an in-app web page, an APK download, a user home page or a ps-product page. After
 * any branch, including unknown action types, the click is reported to the server by banner id.
 * BannerManager attaches one instance to each banner it displays.
 */
package app.util;

import android.content.Intent;
import android.view.View;

import com.hh.loseface.activity.ProductDetailActivity;
import com.hh.loseface.activity.PsProductActivity;
import com.hh.loseface.activity.UserHomeActivity;
import com.hh.loseface.activity.WebViewActivity;

import java.io.IOException;

import app.model.BannerEntity;
import app.net.callback.ServerApi;

class BannerClickListener implements View.OnClickListener {

        final BannerManager bannerManager;
        private final BannerEntity bannerEntity;

        BannerClickListener(BannerManager bannerManager, BannerEntity bannerEntity) {
            this.bannerManager = bannerManager;
            this.bannerEntity = bannerEntity;
        }

        @Override
        public void onClick(View v) {
            // Unknown action types fall through to default and open nothing, but the click is
            // still reported below.
            switch (bannerEntity.getActionType()) {
                case Constants.ActionType.imageDetail://跳转商品详情页
                    Intent intent = new Intent(v.getContext(), ProductDetailActivity.class);
                    intent.putExtra("productId", bannerEntity.getClickId());
                    ActivityUtils.start(v.getContext(), intent);
                    break;
                case Constants.ActionType.url://跳转到内部h5
                    Intent webIntent = new Intent(v.getContext(), WebViewActivity.class);
                    // jumpType 2 is the same value BannerManager.skipToHelp passes to
                    // WebViewActivity together with urlData.
                    webIntent.putExtra("jumpType", 2);
                    webIntent.putExtra("urlData", bannerEntity.getClickUrl());
                    ActivityUtils.start(v.getContext(), webIntent);
                    break;
                case Constants.ActionType.download:// 下载apk地址
                    // The toast is shown before downApk runs, so it appears even when downApk
                    // throws. The IOException is only printed and not passed on.
                    try {
                        ToastUtils.showShort("开始下载");
                        ApkDownloader.getInstance().downApk(bannerEntity.getClickUrl(), v.getContext());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case Constants.ActionType.userHome://跳转用户中心详情
                    Intent userIntent = new Intent(v.getContext(), UserHomeActivity.class);
                    // The click id is converted to a String here and for joinId below, while the
                    // product-detail branch passes it unconverted.
                    userIntent.putExtra("discussUserId", String.valueOf(bannerEntity.getClickId()));
                    ActivityUtils.start(v.getContext(), userIntent);
                    break;
                case Constants.ActionType.psDetail:
                    Intent intentTg = new Intent(v.getContext(), PsProductActivity.class);
                    intentTg.putExtra("joinId", String.valueOf(bannerEntity.getClickId()));
                    ActivityUtils.start(v.getContext(), intentTg);
                    break;
                default:
                    break;
            }
            // Runs after the switch, so every tap is reported whether or not a page was opened.
            ServerApi.requestBannerClick(String.valueOf(bannerEntity.getId()));
        }

    }
