/*
 * Shows a list of commodity orders, one recycled row per order, with pay and cancel buttons. Each
 * getView wires fresh click listeners to the current order. The cancel listener writes
 * actionPosition and sends its request through the adapter's handler. OrderStatusHandler then
 * reads actionPosition to update or remove that entry in the shared orderList and refresh the
 * list.
 */
package com.hh.loseface.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rongc.dmx.R;

import app.holder.OrderViewHolder;
import app.model.CommodityOrder;

import java.util.List;

public class OrderListAdapter extends BaseAdapter {

    /**
     * The list passed in by the caller, used as is. The status handler changes entries in place
     * and removes them from it.
     */
    List<CommodityOrder> orderList;
    /**
     * Index of the row whose cancel or delete request is in flight. It is -1 when there is none,
     * and the handler resets it to -1 when a request fails.
     */
    int actionPosition = -1;
    Context mContext;
    private LayoutInflater layoutInflater;

    public OrderListAdapter(Context activity, List<CommodityOrder> orderList) {
        this.mContext = activity;
        this.orderList = orderList;
        this.layoutInflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        CommodityOrder commodityOrder = orderList.get(position);
        OrderViewHolder holder;
        // A new row is inflated only when there is no recycled view. Its OrderViewHolder is kept
        // in the view's tag so later calls can reuse the looked-up child views.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_order_list, null);
            holder = new OrderViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }
        holder.initData(commodityOrder);
        // New listeners are set on every bind, so a recycled row acts on its current order and
        // position rather than the one it last showed.
        holder.btn_pay.setOnClickListener(new OrderPayClickListener(this,commodityOrder));
        holder.btn_cancel_order.setOnClickListener(new OrderCancelClickListener(this,position,commodityOrder));
        return convertView;
    }


    @Override
    public int getCount() {
        return orderList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Created when the adapter is constructed, so this Handler takes the Looper of the
     * constructing thread. Replies are handled on that thread.
     */
    Handler handler = new OrderStatusHandler(this);

}
