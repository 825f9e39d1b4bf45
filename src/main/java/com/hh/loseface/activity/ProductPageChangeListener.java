/*
 * Swiping the product pager makes the selected product current. It resets comment mode and the
 * avatar-loaded flag, closes the edit layout, and reloads the detail and visibility state for the
 * new entity.
 */
package com.hh.loseface.activity;

import android.support.v4.view.ViewPager;

import app.model.ProductDetail;

class ProductPageChangeListener implements ViewPager.OnPageChangeListener {
    final ProductDetailActivity productDetailActivity;

    ProductPageChangeListener(ProductDetailActivity productDetailActivity) {
        this.productDetailActivity = productDetailActivity;
    }

    @Override
    public void onPageSelected(int position) {
        productDetailActivity.discussProduct = true;
        // Resetting imagehasLoad lets the next detail result load the new author's avatar.
        productDetailActivity.imagehasLoad = false;
        productDetailActivity.productEntity = productDetailActivity.productList.get(position);
        productDetailActivity.showEditLayout(false, false);
        productDetailActivity.initProductDetail(productDetailActivity.productEntity);
        // init runs after initProductDetail with the same entity; the scroll callbacks are unused.
        productDetailActivity.init(productDetailActivity.productEntity);
        productDetailActivity.switchPublicState();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
