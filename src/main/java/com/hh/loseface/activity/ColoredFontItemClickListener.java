/*
 * On a tap in the coloured-font grid, marks the cell, makes that font current and re-renders the
 * selected sticker's text in it. The text comes from the sticker, or from martixStr when the
 * sticker's text is empty. martixStr itself falls back to the font's name.
 */
package com.hh.loseface.activity;

import android.view.View;
import android.widget.AdapterView;

import app.util.StringUtils;

import com.hh.loseface.stickerView.StickerView;

class ColoredFontItemClickListener implements AdapterView.OnItemClickListener {
    final EditPhotoActivity activity;

    ColoredFontItemClickListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.colorAdapter.setSelection(position);
        activity.currentColoredFont = activity.coloredFonts.get(position);
        // Seeding martixStr with the font name gives an empty sticker something to render. For
        // example, a first tap with no text typed shows the font's own name.
        if (StringUtils.isEmpty(activity.martixStr)) {
            activity.martixStr = activity.currentColoredFont.getFontName();
        }

        StickerView stickerView = activity.getView();
        // Without a selected sticker, the grid selection and current font are still updated, but
        // nothing is re-rendered.
        if (stickerView == null) {
            return;
        }
        String textStr = stickerView.getStickerViewStr();
        if (StringUtils.isEmpty(textStr)) {
            textStr = activity.martixStr;
        }
        activity.setChangeColorTextStyle(textStr, stickerView);
    }
}
