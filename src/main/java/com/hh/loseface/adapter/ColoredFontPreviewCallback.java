/*
 * Receives a colored-font preview for a normal list row. It writes the styled text into that row's
 * holder only while the holder is still bound to the same font id.
 */
package com.hh.loseface.adapter;

import android.text.SpannableStringBuilder;

import com.torberio.fontsdk.bean.ColoredFont;
import com.torberio.fontsdk.callback.ColoredFontSpannableStringBuilderCallBack;

class ColoredFontPreviewCallback implements ColoredFontSpannableStringBuilderCallBack {

    private final ColoredFont coloredFont;
    private final ColoredFontAdapter.ViewHolder holder;
    final ColoredFontAdapter adapter;

    ColoredFontPreviewCallback(ColoredFontAdapter adapter,
                               ColoredFont coloredFont,
                               ColoredFontAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.coloredFont = coloredFont;
        this.holder = holder;
    }

    @Override
    public void onSuccess(SpannableStringBuilder spannableStringBuilder) {
        // The holder may have been reused for another font since the request. Comparing ids keeps
        // one font's preview off another font's row.
        if(coloredFont.getFontIdNo().equals(holder.fontIdNo)) {
            holder.textView.setText(spannableStringBuilder);
        }
    }

    @Override
    public void onFailure(String s) {

    }
}
