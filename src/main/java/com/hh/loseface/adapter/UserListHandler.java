/*
 * Applies the server replies for the long-press actions to the adapter's list, using the index
 * stored in currentPosition, and clears that index after every message.
 */
package com.hh.loseface.adapter;

import android.os.Handler;
import android.os.Message;

import app.model.UserBrief;
import app.net.callback.HandlerCodes;

class UserListHandler extends Handler {
    private final UserFansAdapter adapter;

    UserListHandler(final UserFansAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        UserBrief userInfoEntity;
        switch (msg.what) {
            // moves the selected user to the top of the list
            case HandlerCodes.HANDLER_CIRCLE_TOPUSER_SUCCESS:
                userInfoEntity = adapter.userLists.get(adapter.currentPosition);
                // Inserting at the head first shifts the original entry down by one, so it is
                // removed at currentPosition + 1; e.g. position 3 is copied to 0 and the old copy,
                // now at 4, is removed.
                adapter.userLists.add(0, userInfoEntity);
                adapter.userLists.remove(adapter.currentPosition + 1);
                adapter.notifyDataSetChanged();
                break;
            // removes the selected user from the list
            case HandlerCodes.HANDLER_CIRCLE_CANCELUSER_SUCCESS:
                adapter.userLists.remove(adapter.currentPosition);
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
        adapter.currentPosition = -1;
    }
}
