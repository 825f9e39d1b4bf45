/*
 * Feeds colored fonts to a list or spinner. Each row first shows the plain font name, then asks
 * the font SDK for a styled preview that a callback writes into the row. Rows are recycled through
 * a ViewHolder kept in the view tag. The holder records which font id it is bound to, so a preview
 * meant for a font the row no longer shows is discarded. One selected position is kept here and
 * drawn as the selected background; setSelection changes it and redraws.
 */
package com.hh.loseface.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rongc.dmx.R;
import com.torberio.fontsdk.FontCenter;
import com.torberio.fontsdk.bean.ColoredFont;

import java.util.ArrayList;
import java.util.List;

public class ColoredFontAdapter extends BaseAdapter {

    private List<ColoredFont> coloredFonts = new ArrayList<>();
    private Context context;
    /**
     * Selected row index. At 0, the first font is highlighted before any call to setSelection.
     */
    private int currentSelectPosition = 0;

    public ColoredFontAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getCount() {
        return coloredFonts.size();
    }

    @Override
    public Object getItem(int position) {
        return coloredFonts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflation and child lookups happen only for new rows. Recycled rows reuse the holder
        // stored in their tag.
        if(convertView == null) {
            convertView = View.inflate(context, R.layout.item_font_color, null);
            holder = new ViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.layoutBg = (FrameLayout) convertView.findViewById(R.id.layout_color_bg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ColoredFont coloredFont = coloredFonts.get(position);
        holder.textView.setText(coloredFont.getFontName());
        // The font id must be set before the preview request, because the callback compares it
        // with its own font. If the row is rebound to another font first, the ids differ and the
        // old preview is dropped.
        holder.fontIdNo = coloredFont.getFontIdNo();
        // Until the callback's onSuccess writes the styled text, the row shows the plain name set
        // above.
        FontCenter.getInstance().getColoredFontPreviewText(coloredFont, 15,new ColoredFontPreviewCallback(this, coloredFont, holder));
        // Selected state is set on every bind so a recycled row does not keep the previous row's
        // highlight.
        if (currentSelectPosition == position) {
            holder.layoutBg.setSelected(true);
        } else {
            holder.layoutBg.setSelected(false);
        }
        return convertView;
    }

    static class ViewHolder {
        TextView textView;
        String fontIdNo;
        FrameLayout layoutBg;
    }

    /**
     * Replaces the contents by copying the given list. A null list leaves the current fonts
     * untouched and skips the redraw.
     */
    public void setFonts(List<ColoredFont> list) {
        if (list != null) {
            coloredFonts.clear();
            coloredFonts.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Same binding as getView, except that the preview is delivered through
     * ColoredFontDropDownCallback.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null) {
            convertView = View.inflate(context, R.layout.item_font_color, null);
            holder = new ViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.layoutBg = (FrameLayout) convertView.findViewById(R.id.layout_color_bg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ColoredFont coloredFont = coloredFonts.get(position);
        holder.textView.setText(coloredFont.getFontName());
        holder.fontIdNo = coloredFont.getFontIdNo();
        FontCenter.getInstance().getColoredFontPreviewText(coloredFont, 15,new ColoredFontDropDownCallback(this, coloredFont, holder));
        if (currentSelectPosition == position) {
            holder.layoutBg.setSelected(true);
        } else {
            holder.layoutBg.setSelected(false);
        }
        return convertView;
    }

    /**
     * Triggers a full redraw so that both the old and the new selected rows update.
     */
    public void setSelection(int position) {
        currentSelectPosition = position;
        this.notifyDataSetChanged();
    }

    public int getSelection() {
        return currentSelectPosition;
    }
}
