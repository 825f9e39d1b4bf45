package com.hh.loseface.adapter;

import android.os.Handler;
import android.os.Message;

import app.util.ToastUtils;

/**
 * Applies replies to the order at actionPosition. 1131 sets status "3", 1133 removes it, and 1132
 * and 1134 reset actionPosition to -1.
 */
class OrderStatusHandler extends Handler {
    final OrderListAdapter adapter;

    OrderStatusHandler(OrderListAdapter orderListAdapter) {
        this.adapter = orderListAdapter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1131:
                // actionPosition must still point at the order the request was sent for.
                adapter.orderList.get(adapter.actionPosition).status = "3";
                adapter.notifyDataSetChanged();
                ToastUtils.showShort("取消订单成功");
                break;
            case 1132:
                adapter.actionPosition = -1;
                break;
            case 1133:
                adapter.orderList.remove(adapter.actionPosition);
                adapter.notifyDataSetChanged();
                ToastUtils.showShort("已经成功删除该订单");
                break;
            case 1134:
                adapter.actionPosition = -1;
                break;
        }

    }
}
