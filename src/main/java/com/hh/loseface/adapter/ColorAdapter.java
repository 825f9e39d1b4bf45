/*
 * Grid adapter for a row of color swatches: convert shows row 0 as a plain text cell and hands
 * every other row's index to DrawColorRoundView, then highlights the row whose index equals
 * position. setSelection changes that index and redraws the grid. returnColor maps the same index
 * to an entry in one of two ten-entry color tables, so the row a user picks and the color returned
 * share one index space.
 */
package com.hh.loseface.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hh.loseface.view.DrawColorRoundView;
import com.rongc.dmx.R;
import common.CommonAdapter;
import common.CommonViewHolder;

import java.util.List;

public class ColorAdapter extends CommonAdapter<String>   {


    /**
     * Text colors by swatch index; entry 0 is 0, which Android treats as fully transparent,
     * matching the text cell at row 0.
     */
    private int[] SECTION_TEXT_COLORS;

    /**
     * Background colors indexed the same way; each entry after 0 is written with a cc alpha byte
     * in #AARRGGBB form, so it is partly see-through, unlike the ff entries of the text table.
     */
    private int[] SECTION_BG_COLORS;

    public ColorAdapter(Context context, List<String> mColorList) {
        super(context, R.layout.item_font_bg_color, mColorList);
        SECTION_TEXT_COLORS = new int[]{
                0, 0xffe35e6c, 0xfff78a4c, 0xfffedf20,
                0xff79ca2b, 0xff33aadb, 0xff4783ee, 0xff9e5bb3, 0xffe3715b,Color.parseColor("#000000")
        };
        SECTION_BG_COLORS = new int[]{
                0, Color.parseColor("#cce35e6c"), Color.parseColor("#ccf78a4c"),
                Color.parseColor("#ccfedf20"), Color.parseColor("#cc79ca2b"),
                Color.parseColor("#cc33aadb"), Color.parseColor("#cc4783ee"), Color.parseColor("#cc9e5bb3"),
                Color.parseColor("#cce3715b"),Color.parseColor("#cc000000")
        };
    }

    /**
     * Index of the highlighted row; it starts at 0, so row 0 is highlighted until setSelection is
     * called.
     */
    int position = 0;


    @Override
    protected void convert(CommonViewHolder holder, String item) {
        DrawColorRoundView pickerId = (DrawColorRoundView) holder.getView(R.id.drawView);
        FrameLayout rootViewId = (FrameLayout) holder.getView(R.id.rootView);
        TextView tvDefault = (TextView) holder.getView(R.id.tv_default);

        // The swatch view receives the row index, not a value taken from the String list.
        pickerId.setColor(holder.getPosition());
        if(holder.getPosition() == 0){
            tvDefault.setVisibility(View.VISIBLE);
            pickerId.setVisibility(View.GONE);
        }else{
            tvDefault.setVisibility(View.GONE);
            pickerId.setVisibility(View.VISIBLE);
        }

        // Every row is given one of the two backgrounds, so a recycled view never keeps a stale
        // highlight.
        if(position == holder.getPosition()){
            rootViewId.setBackgroundResource(R.drawable.shape_red_translate_corners);
        }else{
            rootViewId.setBackgroundResource(R.drawable.shape_white_bg);
        }

    }


    public void setSelection(int position){
        this.position = position;
        notifyDataSetChanged();
    }



    /**
     * colorPosition must be 0..9, or the array access throws ArrayIndexOutOfBoundsException.
     * Example: returnColor(3, true) returns the fourth background entry.
     */
    public int returnColor(int colorPosition,boolean isBgColor){
        return isBgColor ? SECTION_BG_COLORS[colorPosition] : SECTION_TEXT_COLORS[colorPosition];
    }
}
