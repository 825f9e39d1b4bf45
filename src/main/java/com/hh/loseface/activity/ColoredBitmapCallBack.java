/*
 * Receives the rendered bitmap for coloured-font text. On success it stores the text and bitmap on
 * the activity and adds a sticker for the text. On failure it logs the SDK message and shows a
 * retry toast.
 */
package com.hh.loseface.activity;

import android.graphics.Bitmap;
import android.widget.Toast;

import app.util.DebugLog;

import com.torberio.fontsdk.callback.ColoredFontBitmapCallBack;

class ColoredBitmapCallBack implements ColoredFontBitmapCallBack {
    final EditPhotoActivity activity;
    private final String message;

    ColoredBitmapCallBack(EditPhotoActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        // martixStr and colorBitmap are set before addStickerView, so both already hold this
        // result when that method runs.
        activity.martixStr = message;
        activity.colorBitmap = bitmap;
        activity.addStickerView(message);
    }

    @Override
    public void onFailure(String msg) {
        DebugLog.e("设置彩色字失败", "-------" + msg);
        Toast.makeText(activity, "编辑失败,请重试", Toast.LENGTH_SHORT).show();
    }
}
