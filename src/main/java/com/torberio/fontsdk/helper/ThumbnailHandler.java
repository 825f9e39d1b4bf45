/*
 * Runs thumbnail callbacks on the looper it was built with, which FontManager sets to the main
 * looper. Each message carries a Map: what -1 calls onFailed with the font key and the error text,
 * and what 0 calls onSuccessed with the typeface. Other codes and a null callback are ignored.
 */
package com.torberio.fontsdk.helper;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.torberio.fontsdk.callback.ThumbnailCallBack;

import java.util.Map;

final class ThumbnailHandler extends Handler {
    ThumbnailHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message message) {
        Map messageData = (Map) message.obj;
        ThumbnailCallBack thumbnailCallBack = (ThumbnailCallBack) messageData.get("callback");
        String str = (String) messageData.get("fontid");
        switch (message.what) {
            case -1:
                if (thumbnailCallBack != null) {
                    thumbnailCallBack.onFailed(str, (String) messageData.get("errormsg"));
                }
                return;
            case 0:
                if (thumbnailCallBack != null) {
                    thumbnailCallBack.onSuccessed(str, (Typeface) messageData.get("typeface"));
                    return;
                }
                return;
            default:
                return;
        }
    }
}
