/*
 * Drives circle creation through two server steps, an image upload and then the create request.
 * Upload success stores the returned ImageLink and sets hasUpload, and continues to
 * submitOrderInfo only if isSubmitInfo was already set. Each success and failure branch dismisses
 * progressDialog when one exists; create success also posts a circle refresh event and closes the
 * screen.
 */
package com.hh.loseface.activity;

import android.os.Handler;
import android.os.Message;

import event.EventPoster;
import app.model.ImageLink;
import app.util.ToastUtils;
import app.net.callback.HandlerCodes;

class CircleCreateHandler extends Handler {
    final CircleCreateActivity activity;

    CircleCreateHandler(CircleCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HandlerCodes.HANDLER_UPLOADIMAGE_SUCCESS: //上传图片成功
                activity.hasUpload = true;
                activity.uploadProductEntity = (ImageLink) msg.obj;
                // Continues to the create request only when submit was pressed while the upload
                // ran; otherwise just the link and hasUpload are kept.
                if (activity.isSubmitInfo) {
                    activity.submitOrderInfo();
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
            case HandlerCodes.HANDLER_CIRCLE_CREATE_SUCCESS://请求建圈成功
                // Reads circleSubmitEntity.name, so that entity must be set before the create
                // request is sent.
                ToastUtils.showShort("成功创建圈子" + activity.circleSubmitEntity.name);
                EventPoster.postRefreshCircle(true);
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }
                activity.finish();
                break;
            case HandlerCodes.HANDLER_CIRCLE_CREATE_FAIL://请求建圈失败
                ToastUtils.showShortError("创建圈子失败", msg);
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }
                break;
        }
    }
}
