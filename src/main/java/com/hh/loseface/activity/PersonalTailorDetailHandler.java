package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

import app.model.CommodityMsgEntity;

/**
 * 处理商品详情数据的Handler
 */
class PersonalTailorDetailHandler extends Handler {
    final PersonalTailorDetailActivity activity;

    PersonalTailorDetailHandler(PersonalTailorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1129:
                // The entity is stored before initData, so later clicks read the same object the
                // screen was built from.
                activity.commodityMsgEntity = (CommodityMsgEntity) msg.obj;
                activity.initData(activity.commodityMsgEntity);
                break;
        }
    }
}
