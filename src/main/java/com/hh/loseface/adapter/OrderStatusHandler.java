/*
 * Receives the results of the cancel and delete requests sent from order rows. It applies each
 * result to the order list of the adapter that owns it. The row it changes is the one in the
 * adapter's actionPosition, which OrderCancelClickListener set before sending the request.
 */
package com.hh.loseface.adapter;

import android.os.Handler;
import android.os.Message;

import app.util.ToastUtils;
import app.net.callback.HandlerCodes;

class OrderStatusHandler extends Handler {
    final OrderListAdapter adapter;

    OrderStatusHandler(OrderListAdapter orderListAdapter) {
        this.adapter = orderListAdapter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // A successful cancel sets the chosen order's status to "3". After the redraw, that
            // row's cancel button sends a delete request instead.
            case HandlerCodes.HANDLER_CANCEL_ORDER_SUCCESS:
                adapter.orderList.get(adapter.actionPosition).status = "3";
                adapter.notifyDataSetChanged();
                ToastUtils.showShort("取消订单成功");
                break;
            // On failure the list is left unchanged and the recorded position is cleared.
            case HandlerCodes.HANDLER_CANCEL_ORDER_FAIL:
                adapter.actionPosition = -1;
                break;
            case HandlerCodes.HANDLER_DELETE_ORDER_SUCCESS:
                // The order is removed by index. Rows after it shift up by one, which
                // notifyDataSetChanged then reflects.
                adapter.orderList.remove(adapter.actionPosition);
                adapter.notifyDataSetChanged();
                ToastUtils.showShort("已经成功删除该订单");
                break;
            case HandlerCodes.HANDLER_DELETE_ORDER_FAIL:
                adapter.actionPosition = -1;
                break;
        }

    }
}
