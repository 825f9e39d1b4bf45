/*
 * A single tap on the product pager first closes an open picker panel, checking emoji before
 * image. Only when neither panel is showing does it open the full image preview of the current
 * product.
 */
package com.hh.loseface.activity;

import android.content.Intent;
import android.view.View;

import app.util.ActivityUtils;
import app.util.StringUtils;
import com.hh.loseface.view.MyViewPager;

class ProductSingleTouchListener implements MyViewPager.OnSingleTouchListener {
    final ProductDetailActivity productDetailActivity;

    ProductSingleTouchListener(ProductDetailActivity productDetailActivity) {
        this.productDetailActivity = productDetailActivity;
    }

    //单击先收起表情或图片面板，否则查看原图
    @Override
    public void onSingleTouch(View view) {
        if (productDetailActivity.emojiDiscussGridView.isShowing()) {
            productDetailActivity.showEmotions(false);
        } else if (productDetailActivity.imageDiscussGridView.isShowing()) {
            productDetailActivity.showMoreImage(false);
        } else if (productDetailActivity.productEntity != null && !StringUtils.isEmpty(productDetailActivity.productEntity.url)) {
            Intent intent = new Intent(productDetailActivity, ImagePreviewActivity.class);
            intent.putExtra("productEntity", productDetailActivity.productEntity.url);
            ActivityUtils.start(productDetailActivity, intent);
        }
    }
}
