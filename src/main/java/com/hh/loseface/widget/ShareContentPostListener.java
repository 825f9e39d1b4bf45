/*
 * Reports the result of an image share posted for ShareContentView. It toasts when sharing starts;
 * on completion it may close the view, tells shareSuccessListener whether the post succeeded, and
 * toasts the outcome. The view's canDismiss flag controls both closing the view and, on success,
 * opening ShareContinueActivity with the shared image's path.
 */
package com.hh.loseface.widget;

import android.content.Intent;
import android.widget.Toast;

import com.hh.loseface.activity.ShareContinueActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

import app.util.ActivityUtils;

class ShareContentPostListener implements SocializeListeners.SnsPostListener {
    final ShareContentView shareContentView;


    ShareContentPostListener(ShareContentView shareContentView) {
        this.shareContentView = shareContentView;
    }

    @Override
    public void onStart() {
        Toast.makeText(shareContentView.getActivity(), "开始分享.", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
        // Dismissal happens before the result code is examined, so it applies to success and
        // failure alike.
        if (shareContentView.canDismiss) {
            shareContentView.dismiss();
        }

        String showText = "分享";
        if (eCode == 200) {
            if (shareContentView.shareSuccessListener != null) {
                shareContentView.shareSuccessListener.shareSuccess(true);
            }
            showText += "成功";
            Toast.makeText(shareContentView.getActivity(), showText + ".", Toast.LENGTH_SHORT).show();

            // shareImageFile must be set at this point, because its absolute path is passed to
            // ShareContinueActivity under the key share_save_path.
            if (shareContentView.canDismiss) {
                Intent sharegoogle = new Intent(shareContentView.mContext, ShareContinueActivity.class);
                sharegoogle.putExtra("share_save_path", shareContentView.shareImageFile.getAbsolutePath());
                ActivityUtils.start(shareContentView.mContext, sharegoogle);
            }
        } else {
            if (shareContentView.shareSuccessListener != null) {
                shareContentView.shareSuccessListener.shareSuccess(false);
            }
            String eMsg = "";
            // Only -101 adds an extra reason; any other failure code, e.g. 500, shows just the
            // failure text, without the trailing period used on success.
            if (eCode == -101) {
                eMsg = "没有授权";
            }
            showText += "失败" + eMsg;
            Toast.makeText(shareContentView.getActivity(), showText, Toast.LENGTH_SHORT).show();
        }
    }
}
