/*
 * Opens PainterHomeActivity when a product avatar is tapped, passing the product's userId as the
 * "discussUserId" extra and starting it through the owning adapter's context. ProductXplayAdapter
 * attaches a new one on each row bind.
 */
package com.hh.loseface.adapter;

import android.content.Intent;
import android.view.View;

import app.model.ProductDetail;
import app.util.ActivityUtils;
import com.hh.loseface.activity.PainterHomeActivity;

/**
 * 监听作者头像的点击事件
 */
class ProductXplayAuthorClickListener implements View.OnClickListener {
    final ProductXplayAdapter adapter;

    /**
     * 当前作品的实体bean对象
     */
    private final ProductDetail productEntity;

    ProductXplayAuthorClickListener(ProductXplayAdapter adapter, ProductDetail productEntity) {
        this.adapter = adapter;
        this.productEntity = productEntity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(adapter.mContext, PainterHomeActivity.class);
        intent.putExtra("discussUserId", productEntity.userId);
        ActivityUtils.start(adapter.mContext, intent);
    }
}
