/*
 * Handles a tap in the plain font list. If the font file is already on disk, the font becomes
 * current and is applied to the selected sticker at once. Otherwise a chooser dialog previews the
 * font with the sticker's text, or the font's name, and FontChoosedListener applies the font once
 * it is chosen.
 */
package com.hh.loseface.activity;

import android.view.View;
import android.widget.AdapterView;

import com.hh.loseface.stickerView.StickerView;
import com.hh.loseface.widget.FontChooserDialog;
import com.torberio.fontsdk.bean.Font;

import java.io.File;

/**
 * Description : 普通字体
 */
class CommonFontItemClickListener implements AdapterView.OnItemClickListener {

    final EditPhotoActivity activity;

    CommonFontItemClickListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
        final StickerView stickerView = activity.getView();
        Font fontInfo = activity.getFontList().get(position);
        // Whether a font is installed is judged only by whether its local path exists. The file's
        // contents are not checked.
        File fontFile = new File(fontInfo.getZhLocalPath());
        if (fontFile.exists()) {            // 字体已经存在，则直接设置字体
            activity.currentCommonFont = fontInfo;
            activity.setCurrentTypeFace(activity.currentCommonFont, stickerView);
        } else {    // 字体不存在，则下载该字体，并显示预览效果
            // The dialog is created on the first tap on a missing font and kept on the activity
            // for reuse on later taps.
            if (activity.fontChooseDialog == null) {
                activity.fontChooseDialog = new FontChooserDialog(activity, activity.getFontList());
            }
            String fontValue = fontInfo.getFontName();
            String textStr = fontValue;
            // The preview text is the sticker's own text when it has any, else the font's name. A
            // null stickerView also falls back to the name.
            if (stickerView != null && stickerView.getStickerViewStr().length() > 0) {
                textStr = stickerView.getStickerViewStr();
            }

            activity.fontChooseDialog.previewMsg(textStr, position);
            // A fresh callback is set on every tap and replaces the previous one, so the choice
            // applies to the sticker selected at this tap.
            activity.fontChooseDialog.setOnFontChoosedListener(new FontChoosedListener(this, stickerView));
        }
    }
}
