/*
 * Reports the result of a URL share for ShareUrlView. It shows a toast at start; on completion it
 * closes the view when canDismiss is set, passes true or false to shareSuccessListener if one
 * exists, and toasts the outcome. Unlike ShareContentPostListener, a success opens no further
 * screen.
 */
package com.hh.loseface.widget;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareUrlPostListener implements SocializeListeners.SnsPostListener {
    final ShareUrlView shareUrlView;


    ShareUrlPostListener(ShareUrlView shareUrlView) {
        this.shareUrlView = shareUrlView;
    }

    @Override
    public void onStart() {
        Toast.makeText(shareUrlView.getActivity(), "开始分享.", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
        if (shareUrlView.canDismiss) {
            shareUrlView.dismiss();
        }

        String showText = "分享";
        if (eCode == 200) {
            if (shareUrlView.shareSuccessListener != null) {
                shareUrlView.shareSuccessListener.shareSuccess(true);
            }
            showText += "成功";
            Toast.makeText(shareUrlView.getActivity(), showText + ".", Toast.LENGTH_SHORT).show();

        } else {
            if (shareUrlView.shareSuccessListener != null) {
                shareUrlView.shareSuccessListener.shareSuccess(false);
            }
            String eMsg = "";
            // Code 200 counts as success and -101 appends a no-authorization reason, so the toast
            // reads 分享失败没有授权; any other code shows only 分享失败.
            if (eCode == -101) {
                eMsg = "没有授权";
            }
            showText += "失败" + eMsg;
            Toast.makeText(shareUrlView.getActivity(), showText, Toast.LENGTH_SHORT).show();
        }
    }
}
