/*
 * Handles the visibility menu for a product: index 0 flips between status 1 and 2, and index 1
 * requests status 3 to delete. The status is stored in currentStatus before the request, so the
 * detail handler's result case can choose its toast and decide whether to close the screen.
 */
package com.hh.loseface.activity;

import app.net.callback.ServerApi;
import com.hh.loseface.widget.TitleMenuDialog;

class PublicStateMenuListener implements TitleMenuDialog.OnMenuItemClickListener {
    final ProductDetailActivity productDetailActivity;

    PublicStateMenuListener(ProductDetailActivity productDetailActivity) {
        this.productDetailActivity = productDetailActivity;
    }

    @Override
    public void onMenuItemClick(int index) {
        switch (index) {
            //切换公开状态
            case 0:
                //作品发表的时候只能是全部人可见 和仅自己可见
                if (productDetailActivity.productEntity.isPublic()) {
                    productDetailActivity.currentStatus = "1";
                } else {
                    productDetailActivity.currentStatus = "2";
                }
                ServerApi.requestUpdateStatus(productDetailActivity.handler, productDetailActivity.productEntity.productId, productDetailActivity.currentStatus);
                break;
            //删除作品
            case 1:
                productDetailActivity.currentStatus = "3";
                ServerApi.requestUpdateStatus(productDetailActivity.handler, productDetailActivity.productEntity.productId, productDetailActivity.currentStatus);
                break;
        }
    }
}
