/*
 * Loads one font thumbnail off the main thread and posts the outcome to FontManager's main-looper
 * handler as a Map message. An exception from downloadThumbnail is sent as what -1 with the error
 * text; otherwise the downloaded file becomes a Typeface and is sent as what 0.
 */
package com.torberio.fontsdk.helper;

import android.graphics.Typeface;
import android.os.Message;

import com.torberio.fontsdk.bean.Font;
import com.torberio.fontsdk.callback.ThumbnailCallBack;
import com.torberio.fontsdk.util.LogUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

class ThumbnailLoadThread extends Thread {
    final ThumbnailCallBack callback;
    final Font font;
    final FontManager manager;

    ThumbnailLoadThread(FontManager fontManager, Font font, ThumbnailCallBack thumbnailCallBack) {
        this.manager = fontManager;
        this.font = font;
        this.callback = thumbnailCallBack;
    }

    @Override
    public void run() {
        // Any exception, including a timeout or an I/O error, posts a failure and ends the thread;
        // nothing after this block runs in that case.
        try {
            this.manager.downloadThumbnail(this.font);
        } catch (Exception e) {
            LogUtil.log(e.getMessage());
            Message message = new Message();
            Map messageData = new HashMap();
            messageData.put("callback", this.callback);
            messageData.put("fontid", this.font.getFontKey());
            messageData.put("errormsg", e.toString());
            message.obj = messageData;
            message.what = -1;
            FontManager.mHandler.sendMessage(message);
            return;
        }
        // Typeface.DEFAULT is used whenever the path is empty, the file is missing or zero length,
        // or Typeface cannot read it. A download that wrote no file is therefore still reported as
        // a success, with the default face.
        Typeface typeface = null;
        String thumbnailLocalPath = this.font.getThumbnailLocalPath();
        if (!(thumbnailLocalPath == null || "".equals(thumbnailLocalPath))) {
            File file = new File(thumbnailLocalPath);
            if (!(file == null || !file.exists() || file.length() == 0)) {
                try {
                    typeface = Typeface.createFromFile(thumbnailLocalPath);
                } catch (Exception e2) {
                    LogUtil.log(e2.getMessage());
                    typeface = Typeface.DEFAULT;
                }
            }
        }
        if (typeface == null) {
            typeface = Typeface.DEFAULT;
        }
        // The map keys must match the ones ThumbnailHandler reads.
        Message message = new Message();
        Map messageData = new HashMap();
        messageData.put("callback", this.callback);
        messageData.put("typeface", typeface);
        messageData.put("fontid", this.font.getFontKey());
        message.obj = messageData;
        message.what = 0;
        FontManager.mHandler.sendMessage(message);
    }
}
