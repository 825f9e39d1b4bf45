/*
 * Applies order-list results for UserOrderActivity. Successful results fill orderList, which is
 * cleared first on a refresh. Every branch reports to completeHandler, with 1 sent only for an
 * empty load-more page and 0 otherwise.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

import app.util.ToastUtils;
import app.net.callback.HandlerCodes;

import java.util.List;

class UserOrderHandler extends Handler {
    final UserOrderActivity activity;

    UserOrderHandler(UserOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case HandlerCodes.HANDLER_ORDER_LIST_FAIL: {
                activity.completeHandler.sendEmptyMessage(0);
                // A failed load-more takes currentPage back one, so if page 4 fails it is left at
                // 3 for the retry.
                if (activity.isLoadMore) {
                    activity.currentPage--;
                }
                break;
            }
            case HandlerCodes.HANDLER_ORDER_LIST_SUCCESS: {
                List list = (List) message.obj;
                if (null != list && list.size() > 0) {
                    // A refresh replaces the rows, and a load-more appends after the existing
                    // ones.
                    if (activity.isRefresh) {
                        activity.orderList.clear();
                    }
                    activity.orderList.addAll(list);
                    activity.completeHandler.sendEmptyMessage(0);
                } else {
                    // Empty page: a load-more shows a short toast and sends 1, while a refresh
                    // shows a different toast and sends 0 without clearing the list.
                    if (activity.isLoadMore) {
                        ToastUtils.showShort("没有更多数据了~");
                        activity.completeHandler.sendEmptyMessage(1);
                    } else {
                        ToastUtils.showShort("您还没有任何订单");
                        activity.completeHandler.sendEmptyMessage(0);
                    }
                }
                // The adapter is notified in every success case, including empty results.
                activity.adapter.notifyDataSetChanged();
                break;
            }
        }

    }
}
