/*
 * Drives the image-upload and order-submit flow of PersonalTaiSubmitActivity. Upload progress and
 * results go to the modal progress dialog when isSubmitInfo is set, and to the inline progress bar
 * otherwise. A finished upload in that dialog mode continues straight into submitOrderInfo. A
 * successful submit opens ProductOrderActivity with the returned id, then closes this activity and
 * PersonalTailorDetailActivity.
 */
package com.hh.loseface.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import app.model.ImageLink;
import app.util.ActivityUtils;
import app.util.AppManager;
import app.util.ToastUtils;
import app.net.callback.HandlerCodes;

/**
 * 提交的Handler，包括一些提示
 */
class PersonalTaiSubmitHandler extends Handler {
    final PersonalTaiSubmitActivity activity;

    PersonalTaiSubmitHandler(PersonalTaiSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HandlerCodes.HANDLER_UPLOADIMAGE_SUCCESS:
                // hasUpload and the returned ImageLink are stored before submitOrderInfo is called
                // below.
                activity.hasUpload = true;
                activity.uploadProductEntity = (ImageLink) msg.obj;
                if (activity.isSubmitInfo) {
                    activity.progressDialog.dismiss();
                    activity.submitOrderInfo();
                } else
                    activity.showProgress(false);
                break;
            case HandlerCodes.HANDLER_UPLOADIMAGE_FAIL:
                if (activity.isSubmitInfo)
                    activity.progressDialog.dismiss();
                else
                    activity.showProgress(false);
                break;
            case HandlerCodes.HANDLER_CUSTOMSUBMIT_SUCCESS:
                ToastUtils.showShort("提交作品成功");
                // msg.obj carries the order id as a String, passed on under the extra key
                // accountBuyId.
                String accountBuyId = (String) msg.obj;
                Intent intent = new Intent(activity, ProductOrderActivity.class);
                intent.putExtra("accountBuyId", accountBuyId);
                ActivityUtils.start(activity, intent);
                activity.finish();
                // Besides this activity, the PersonalTailorDetailActivity instance is finished
                // through AppManager.
                AppManager.getActivityManager().finishActivity(PersonalTailorDetailActivity.class);
                break;
            case HandlerCodes.HANDLER_CUSTOMSUBMIT_FAIL:
                ToastUtils.showShortError("提交作品失败", msg);
                break;
            case HandlerCodes.HANDLER_UPLOADIMAGE_PROGRESS:
                // arg1 carries the upload progress value; it goes to whichever indicator the
                // current mode uses.
                int progress = msg.arg1;
                if (activity.isSubmitInfo) {
                    activity.progressDialog.setProgress(progress);
                } else {
                    activity.progressBar.setProgress(progress);
                }
                break;
        }
    }
}
