/*
 * Applies server results to the label discovery screen. A hot label response is appended to the
 * activity's list and the adapter is notified. A follow result replaces the cached user info and
 * is passed to refreshAndSetResult.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

import app.model.HotLabelList;
import app.model.UserOtherInfoEntity;
import app.net.callback.HandlerCodes;

class DiscoverLabelHandler extends Handler {
    final DiscoverLabelActivity activity;
    /**
     * Holds only the most recent hot label response, and no shown code reads it outside this
     * method.
     */
    private HotLabelList laberResponse;

    DiscoverLabelHandler(DiscoverLabelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HandlerCodes.HANDLER_LABERLIST_SUCCESS:
                laberResponse = (HotLabelList) msg.obj;
                if (laberResponse.laberList != null && laberResponse.laberList.size() > 0) {
                    // Entries are appended, not replaced, so each success adds to what earlier
                    // responses loaded. A null or empty list changes nothing.
                    activity.laberEntities.addAll(laberResponse.laberList);
                    activity.laberAdapter.notifyDataSetChanged();
                }
                break;
            case HandlerCodes.HANDLER_DELADDLABER_SUCCESS:
                activity.userOtherInfoEntity = (UserOtherInfoEntity) msg.obj;
                activity.refreshAndSetResult(activity.userOtherInfoEntity);
                break;
            default:
                break;
        }
    }
}
