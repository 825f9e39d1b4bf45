/*
 * Builds PersonalTailorActivity's commodity screen from a list response. The entity is stored, its
 * list drives initClassifLayout, its indexImage is loaded into the header image, and the contact
 * view is made visible. Other message codes are ignored.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.model.CommodityListEntity;
import app.net.callback.HandlerCodes;
import com.rongc.dmx.R;

/**
 * 处理定制的商品的内容部分的Handler
 */
class PersonalTailorHandler extends Handler {
    final PersonalTailorActivity activity;

    PersonalTailorHandler(PersonalTailorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HandlerCodes.HANDLER_COMMODITYLIST_SUCCESS:
                activity.commodityListEntity = (CommodityListEntity) msg.obj;
                activity.initClassifLayout(activity.commodityListEntity.list);
                activity.imageLoader.displayImage(activity.commodityListEntity.indexImage, activity.iv_persional_tai, activity.getLargeOption(false));
                // The contact view is revealed only after a successful load.
                activity.findViewById(R.id.iv_contactkefu).setVisibility(View.VISIBLE);
                break;
        }
    }
}
