/*
 * Click handler for an order row's cancel button. It records which row was acted on, then sends
 * either a cancel or a delete request, depending on the order's status. The server reply reaches
 * the adapter's handler, which reads that recorded position.
 */
package com.hh.loseface.adapter;

import android.view.View;

import app.model.CommodityOrder;
import app.net.callback.ServerApi;

class OrderCancelClickListener implements View.OnClickListener {
    /**
     * The shared adapter: its actionPosition and handler link this request to the reply that
     * OrderStatusHandler later processes.
     */
    final OrderListAdapter adapter;
    private final int position;
    private final CommodityOrder order;

    OrderCancelClickListener(OrderListAdapter orderListAdapter, int position, CommodityOrder commodityOrder) {
        this.adapter = orderListAdapter;
        this.position = position;
        this.order = commodityOrder;
    }

    @Override
    public void onClick(View view) {
        // The position is stored before the request is sent, so the reply can find the row. It is
        // stored even when the status matches neither branch and no request goes out.
        adapter.actionPosition = position;
        // Status "0" or "2" leads to a cancel request and "3" to a delete request. Any other
        // status sends nothing. The status is compared by equals on the order's field, so it must
        // be non-null.
        if (order.status.equals("0")
                || order.status.equals("2")) {
            ServerApi.requestCancelOrder(adapter.handler,order.accountBuyId);
        } else if (order.status.equals("3")) {
            ServerApi.requestDeleteOrder(adapter.handler,order.accountBuyId);
        }
    }
}
