/*
 * Click handler for an order row's pay button. It opens one of two screens depending on the
 * order's status string and passes that screen the id it needs as an Intent extra.
 */
package com.hh.loseface.adapter;

import android.content.Intent;
import android.view.View;

import com.hh.loseface.activity.PersonalTailorDetailActivity;
import com.hh.loseface.activity.ProductOrderActivity;

import app.model.CommodityOrder;
import app.util.ActivityUtils;

class OrderPayClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    private final CommodityOrder order;

    OrderPayClickListener(OrderListAdapter orderListAdapter,CommodityOrder commodityOrder) {
        this.adapter = orderListAdapter;
        this.order = commodityOrder;
    }

    @Override
    public void onClick(View view) {
        // Status "0" or "2" opens the order screen, keyed by accountBuyId. Status "1" opens the
        // commodity detail screen, keyed by commodityId. Any other status does nothing.
        if (order.status.equals("0") || order.status.equals("2")) {
            Intent intent = new Intent(adapter.mContext,
                    ProductOrderActivity.class);
            intent.putExtra("accountBuyId", order.accountBuyId);
            ActivityUtils.start(adapter.mContext, intent);
        } else if (order.status.equals("1")) {
            Intent intent = new Intent(adapter.mContext, PersonalTailorDetailActivity.class);
            intent.putExtra("pmCommodityId", order.commodityId);
            ActivityUtils.start(adapter.mContext, intent);
        }
    }
}
