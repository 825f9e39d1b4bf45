/*
 * Receives the result of rendering text in a coloured font as a bitmap. On success it stores the
 * text and bitmap on the activity. If a sticker was being edited, it replaces that sticker: the
 * old one is removed from both mTextViewList and the preview layout, and a new one is added for
 * the text. Failure only logs and shows a retry toast.
 */
package com.hh.loseface.activity;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.hh.loseface.stickerView.StickerView;
import com.torberio.fontsdk.callback.ColoredFontBitmapCallBack;

import app.util.DebugLog;

class ColorTextCallback implements ColoredFontBitmapCallBack {
  final EditPhotoActivity          activity;
  private final StickerView        stickerView;
  private final String             message;

  ColorTextCallback(EditPhotoActivity activity, String message, StickerView stickerView){
    this.activity=activity;
    this.message = message;
    this.stickerView=stickerView;
  }
  
  @Override
  public void onSuccess(Bitmap colorBitmap) {
      activity.martixStr = message;
      activity.colorBitmap = colorBitmap;
      // With a null sticker the text and bitmap are still stored, but no sticker is added here.
      if (stickerView != null) {
          activity.mTextViewList.remove(stickerView);
          activity.preview_layout.removeView(stickerView);
          activity.addStickerView(message);
      }
  }

  @Override
  public void onFailure(String message) {
      DebugLog.e("设置彩色字失败", "-------" + message);
      Toast.makeText(activity, "编辑失败,请重试", Toast.LENGTH_SHORT).show();
  }
}
