/*
 * Applies the text confirmed in the edit dialog to the sticker being edited. It shows the font
 * layout and stores the text in martixStr. When rb_position is 0 the text goes through the
 * coloured-text path; otherwise the sticker is refreshed directly with the new content. Dismissing
 * the dialog does nothing.
 */
package com.hh.loseface.activity;

import android.view.View;

import com.hh.loseface.stickerView.StickerView;
import com.hh.loseface.widget.EditTextDialog.EditTextCallback;

import app.util.DebugLog;

//设置编辑框后的点击响应事件
class EditDialogCallback implements EditTextCallback {
  final EditStickerListener listener;
  
  EditDialogCallback(EditStickerListener listener){
    this.listener=listener;
   }

  @Override
  public void onSureClick(StickerView stickerView, String content) {
      listener.activity.layoutFontView.setVisibility(View.VISIBLE);
      listener.activity.martixStr = content;
      if (listener.activity.rb_position == 0) {
          DebugLog.i("点击dialog内容:" + listener.activity.martixStr);
          listener.activity.setChangeColorTextStyle(listener.activity.martixStr, stickerView);
      } else {
          listener.activity.reFreshEditView(stickerView, content);
      }
  }
  
  @Override
  public void onIsDismiss() {
  }

}
