/*
 * Handles replies for editing an existing circle: image upload, the update request and dissolving
 * the circle. Upload success stores the ImageLink and proceeds to submitCircleInfo when
 * isSubmitInfo is set. The update reply arrives under the HANDLER_CIRCLE_CREATE codes. Dissolve
 * success posts a refresh, closes CircleHomeActivity through the activity manager and then
 * finishes this screen, so back navigation does not return to the dissolved circle's home.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

import event.EventPoster;
import app.model.ImageLink;
import app.util.AppManager;
import app.util.ToastUtils;
import app.net.callback.HandlerCodes;

class CircleEditHandler extends Handler {
    final CircleEditActivity activity;

    CircleEditHandler(CircleEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HandlerCodes.HANDLER_UPLOADIMAGE_SUCCESS: //上传图片成功
                activity.hasUpload = true;
                activity.uploadProductEntity = (ImageLink) msg.obj;
                // Goes on to the update request only when submit was pressed during the upload;
                // otherwise just the link is kept.
                if (activity.isSubmitInfo) {
                    activity.submitCircleInfo();
                }
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }
                break;
            case HandlerCodes.HANDLER_UPLOADIMAGE_FAIL: //上传图片失败
                ToastUtils.showShortError("图片上传失败", msg);
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }
                break;
            case HandlerCodes.HANDLER_UPLOADIMAGE_PROGRESS: //图片上传进度变化
                int progress = msg.arg1;
                break;
            case HandlerCodes.HANDLER_CIRCLE_CREATE_SUCCESS://修改圈子成功
                // The refresh event is posted before finishing, in both update and dissolve
                // success.
                EventPoster.postRefreshCircle(true);
                ToastUtils.showShort("成功修改圈子资料");
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }
                activity.finish();
                break;
            case HandlerCodes.HANDLER_CIRCLE_CREATE_FAIL://修改圈子失败
                ToastUtils.showShortError("修改圈子资料失败", msg);
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }
                break;
            case HandlerCodes.HANDLER_CIRCLE_DISMISS_SUCCESS://解散圈子成功
                EventPoster.postRefreshCircle(true);
                // Reads circleSubmitEntity.name, so that entity must be set even though the
                // dismiss request used circleEntity.id.
                ToastUtils.showShort("成功解散圈子" + activity.circleSubmitEntity.name);
                AppManager.getActivityManager().finishActivity(CircleHomeActivity.class);
                activity.finish();
                break;
        }
    }
}
