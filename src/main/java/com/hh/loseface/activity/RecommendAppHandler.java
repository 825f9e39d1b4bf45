/*
 * Replaces RecommendAppActivity's appDataList with the app list the server sent and tells the
 * adapter to redraw. Other message codes are ignored.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

import java.util.List;
import app.net.callback.HandlerCodes;

class RecommendAppHandler extends Handler {
    final RecommendAppActivity activity;

    RecommendAppHandler(
            RecommendAppActivity recommendAppActivity) {
        this.activity = recommendAppActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case HandlerCodes.HANDLER_APPLIST_SUCCESS:
            // The list is cleared and refilled in place, so anything holding the appDataList
            // reference sees the new items.
            activity.appDataList.clear();
            activity.appDataList
                    .addAll((List) msg.obj);
            activity.adapter.notifyDataSetChanged();
            break;
        }
    }
}
