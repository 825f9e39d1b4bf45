/*
 * A dialog callback bound to one sticker. When a font is chosen it becomes the activity's current
 * plain font and is applied to that sticker. The download notice does nothing.
 */
package com.hh.loseface.activity;

import com.hh.loseface.stickerView.StickerView;
import com.hh.loseface.widget.FontChooserDialog;
import com.torberio.fontsdk.bean.Font;

class FontChoosedListener implements FontChooserDialog.FontChooseCallback {
    final CommonFontItemClickListener listener;
    private final StickerView stickerView;

    FontChoosedListener(CommonFontItemClickListener listener, StickerView stickerView) {
        this.listener = listener;
        this.stickerView = stickerView;
    }

    @Override
    public void fontChoosed(Font font) {
        listener.activity.currentCommonFont = font;
        listener.activity.setCurrentTypeFace(listener.activity.currentCommonFont, stickerView);
    }

    @Override
    public void choosedDownload(Font font) {

    }
}
