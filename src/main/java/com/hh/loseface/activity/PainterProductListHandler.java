/*
 * Applies a painter's product-list responses to PainterProductActivity. A non-empty page replaces
 * the list on refresh or is appended otherwise, and the adapter is notified after every success.
 * The what value sent to completeHandler tells it whether more pages may follow.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

import app.util.ToastUtils;
import app.net.callback.HandlerCodes;

import java.util.List;

class PainterProductListHandler extends Handler {
    final PainterProductActivity activity;

    PainterProductListHandler(PainterProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HandlerCodes.HANDLER_PRODUCT_LIST_SUCCESS:
                List products = (List) msg.obj;
                if(products != null && products.size() > 0){
                    if(activity.isRefresh){
                        activity.productList.clear();
                    }
                    activity.productList.addAll(products);
                    activity.completeHandler.sendEmptyMessage(0);
                }
                else {
                    // An empty page on load-more sends 1 to report the end of the list; on a first
                    // load or refresh it shows a no-works toast and sends 0 instead.
                    if(activity.isLoadMore){
                        activity.completeHandler.sendEmptyMessage(1);
                    }
                    else {
                        ToastUtils.showShort("大画家还没有作品哦");
                        activity.completeHandler.sendEmptyMessage(0);
                    }
                }
                activity.adapter.notifyDataSetChanged();
                break;
            case HandlerCodes.HANDLER_PRODUCT_LIST_FAIL: // 请求错误
                activity.completeHandler.sendEmptyMessage(0);
                // The page counter is stepped back only for load-more, so the next scroll retries
                // the page that failed.
                if(activity.isLoadMore){
                    activity.currentPage--;
                }
                break;
        }
    }
}
