package com.hh.loseface.activity;

import android.view.View;
import android.widget.PopupWindow;

import app.model.ImageMessage;
import app.net.callback.ServerApi;
import com.hh.loseface.AppConstants;
import com.hh.loseface.widget.ShareContentDialog;

import java.io.File;

/**
 * Shares the current source image, but only when psSrcEntity is set and its image is already in
 * the image loader's disk cache.
 */
class ShareImageClickListener implements View.OnClickListener {
    final PsProductActivity activity;
    private final PopupWindow popupWindow;

    ShareImageClickListener(PsProductActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        if (activity.psSrcEntity != null) {
            File file = activity.imageLoader.getDiskCache().get(activity.psSrcEntity.url);
            if (file.exists()) {
                // The same type value and product id go into the global imageMsgEntity and into a
                // new ImageMessage; the message is reported to the server before the share dialog
                // opens on the cached file.
                AppConstants.imageMsgEntity.type = String.valueOf(5);
                AppConstants.imageMsgEntity.productId = String.valueOf(activity.psSrcEntity.productId);
                ImageMessage message = new ImageMessage();
                message.type = String.valueOf(5);
                message.productId = activity.psSrcEntity.productId;
                ServerApi.requestShare(message);
                new ShareContentDialog(activity).init(file, message, false);
                // shareCount rises locally at once, not from a server reply.
                activity.psSrcEntity.shareCount++;
            }
        }
    }
}
