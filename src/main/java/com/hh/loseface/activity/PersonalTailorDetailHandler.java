/*
 * Stores the commodity detail that arrives with HANDLER_COMMODITYDETAIL_SUCCESS on
 * PersonalTailorDetailActivity, then passes that same entity to initData. Other message codes are
 * ignored.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

import app.model.CommodityMsgEntity;
import app.net.callback.HandlerCodes;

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
            case HandlerCodes.HANDLER_COMMODITYDETAIL_SUCCESS:
                activity.commodityMsgEntity = (CommodityMsgEntity) msg.obj;
                activity.initData(activity.commodityMsgEntity);
                break;
        }
    }
}
