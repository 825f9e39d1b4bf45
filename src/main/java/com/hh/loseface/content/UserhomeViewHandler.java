/*
 * Reacts to server replies for the user home screen. A successful head upload and a successful
 * cover upload both trigger a fresh request for the user's other info. That request's success
 * reply then fills the portrait, the cover image, the detail fields and userMineView. Upload
 * failures only show an error toast built with the message.
 */
package com.hh.loseface.content;

import android.os.Handler;
import android.os.Message;

import app.model.FansPage;
import app.net.callback.ServerApi;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.net.callback.HandlerCodes;

class UserhomeViewHandler extends Handler {
    final UserhomeView outer;

    UserhomeViewHandler(UserhomeView view) {
        super();
        outer = view;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HandlerCodes.HANDLER_UPDATEUSER_SUCCESS: {
                // outer.handler is passed as the receiver of the reply; the same request follows a
                // successful cover upload.
                ServerApi.requestUserOtherInfo(outer.handler, outer.userId);
                break;
            }
            case HandlerCodes.HANDLER_UPDATEUSER_FAIL: {
                ToastUtils.showShortError("头像上传失败", msg);
                break;
            }
            case HandlerCodes.HANDLER_UPDATECOVER_SUCCESS: {
                ServerApi.requestUserOtherInfo(outer.handler, outer.userId);
                break;
            }
            case HandlerCodes.HANDLER_UPDATECOVER_FAIL: {
                ToastUtils.showShortError("封面上传失败", msg);
                break;
            }
            case HandlerCodes.HANDLER_USER_OTHERINFO_SUCCESS: {
                //解析用户的信息
                outer.userAllInfoEntity = (FansPage) msg.obj;
                // userDetail is kept as userOtherInfoEntity and feeds both images, initDetailData
                // and userMineView.init.
                outer.userOtherInfoEntity = outer.userAllInfoEntity.userDetail;
                // An empty image URL skips loading, leaving the current image in place.
                if (!StringUtils.isEmpty(outer.userOtherInfoEntity.headImageUrl)) {
                    outer.imageLoader.displayImage(outer.userOtherInfoEntity.headImageUrl, outer.iv_portrait, outer.getNormalOption(true));
                }
                if (!StringUtils.isEmpty(outer.userOtherInfoEntity.coverThumbnail)) {
                    outer.imageLoader.displayImage(outer.userOtherInfoEntity.coverThumbnail, outer.user_home_cover, outer.getEmptyOption());
                }
                outer.initDetailData(outer.userOtherInfoEntity);
                outer.userMineView.init(outer.userOtherInfoEntity);
                break;
            }
            default:
                break;
        }
    }
}
