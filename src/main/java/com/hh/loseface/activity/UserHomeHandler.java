/*
 * Fills UserHomeActivity when another user's profile arrives. The FansPage in obj is stored, and
 * its userDetail supplies the portrait, the cover image and the detail views. hasNormalInited is
 * set after the message is handled.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

import app.model.FansPage;
import app.util.StringUtils;
import app.net.callback.HandlerCodes;

class UserHomeHandler extends Handler {
    final UserHomeActivity activity;

    UserHomeHandler(UserHomeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            case HandlerCodes.HANDLER_USER_OTHERINFO_SUCCESS:
                activity.userAllInfoEntity = (FansPage) msg.obj;
                activity.userOtherInfoEntity = activity.userAllInfoEntity.userDetail;
                // Each image loads only when userDetail exists and its URL is non-empty; the
                // portrait uses the normal display options and the cover uses the empty ones.
                if (activity.userOtherInfoEntity != null && !StringUtils.isEmpty(activity.userOtherInfoEntity.headImageUrl)) {
                    activity.imageLoader.displayImage(
                            activity.userOtherInfoEntity.headImageUrl,
                            activity.iv_portrait, activity.getNormalOption());
                }
                if (activity.userOtherInfoEntity != null && !StringUtils.isEmpty(activity.userOtherInfoEntity.coverThumbnail)) {
                    activity.imageLoader.displayImage(
                            activity.userOtherInfoEntity.coverThumbnail, activity.user_home_cover, activity.getEmptyOption());
                }
                // initDetail is skipped when the page has no userDetail, but hasNormalInited is
                // still set below.
                if (!(activity.userAllInfoEntity.userDetail == null)) {
                    activity.initDetail(activity.userOtherInfoEntity);
                }
                activity.hasNormalInited = true;
                break;
        }
    }
}
