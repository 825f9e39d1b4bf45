/*
 * Opens PersonalTailorDetailActivity for one commodity. Each instance is bound to a
 * CommodityMsgEntity when it is built and passes it on click as the commodityMsgEntity extra, so
 * the entity type must be one an Intent can carry.
 */
package com.hh.loseface.activity;

import android.content.Intent;
import android.view.View;

import app.model.CommodityMsgEntity;
import app.util.ActivityUtils;

class PersonalTailorItemClickListener implements View.OnClickListener {
    final PersonalTailorActivity activity;
    private final CommodityMsgEntity commodityMsgEntity;

    PersonalTailorItemClickListener(PersonalTailorActivity activity, CommodityMsgEntity commodityMsgEntity) {
        this.activity = activity;
        this.commodityMsgEntity = commodityMsgEntity;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(activity, PersonalTailorDetailActivity.class);
        intent.putExtra("commodityMsgEntity", commodityMsgEntity);
        ActivityUtils.start(activity, intent);
    }
}
