/*
 * Opens ProductDetailActivity for a tapped product row and hands over the whole ProductDetail as
 * the "productEntity" extra. putExtra accepts it only because that type is Serializable or
 * Parcelable.
 */
package com.hh.loseface.adapter;

import android.content.Intent;
import android.view.View;

import app.model.ProductDetail;
import app.util.ActivityUtils;
import com.hh.loseface.activity.ProductDetailActivity;

/**
 * 监听作品条目的点击事件
 */
class ProductItemClickListener implements View.OnClickListener {

    /**
     * Supplies the context that starts the activity.
     */
    final ProductAdapter adapter;

    /**
     * 当前作品的实体bean对象
     */
    private final ProductDetail productEntity;

    ProductItemClickListener(ProductAdapter adapter, ProductDetail productEntity) {
        this.adapter = adapter;
        this.productEntity = productEntity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.mContext, ProductDetailActivity.class);
        intent.putExtra("productEntity", productEntity);
        ActivityUtils.start(adapter.mContext, intent);
    }
}
