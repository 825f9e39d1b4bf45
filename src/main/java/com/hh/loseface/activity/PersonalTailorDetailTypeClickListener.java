/*
 * Switches the chosen commodity type on PersonalTailorDetailActivity when an item is clicked. The
 * click position indexes the entity's list, so it must be a valid index there. The chosen entry
 * becomes currentTypeEntity, and its price and original price are formatted by
 * StringUtils.getPriceDetail into the two price labels.
 */
package com.hh.loseface.activity;

import android.view.View;

import app.model.CommodityMsgEntity;
import app.util.StringUtils;
import listener.ItemClickListener;

class PersonalTailorDetailTypeClickListener implements ItemClickListener {
    final PersonalTailorDetailActivity activity;
    private final CommodityMsgEntity commodityMsgEntity;

    PersonalTailorDetailTypeClickListener(PersonalTailorDetailActivity activity, CommodityMsgEntity commodityMsgEntity) {
        this.activity = activity;
        this.commodityMsgEntity = commodityMsgEntity;
    }

    @Override
    public void onItemClick(View view, int position) {
        activity.currentTypeEntity = commodityMsgEntity.list.get(position);
        activity.tv_price.setText("￥" + StringUtils.getPriceDetail(activity.currentTypeEntity.price));
        activity.tv_or_price.setText("原价" + StringUtils.getPriceDetail(activity.currentTypeEntity.originalPrice));
    }
}
