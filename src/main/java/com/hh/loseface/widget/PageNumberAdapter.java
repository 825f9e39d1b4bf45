/*
 * Grid adapter for one page of numbered cells in PsStateDialog. Each cell shows a one-based number
 * counted from startIndex, is highlighted when it matches the dialog's selection, and gets a
 * PageItemClickListener that changes that selection. The page index is read from the GridView's
 * tag, so the tag must hold an Integer before the grid asks for its count. Every page except the
 * last is full; the last shows only the remainder.
 */
package com.hh.loseface.widget;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.rongc.dmx.R;

//设置页码
class PageNumberAdapter extends BaseAdapter {
    final  PsStateDialog               handler;
    private final GridView     gridView;
    private final int          itemWH;
    private final int          rowNum;
    private final int          startIndex;
    private final int          columnNum;
    private final int          remainder;

    PageNumberAdapter(PsStateDialog handler, int startIndex, int itemWH,
                      GridView gridView, int rowNum, int columnNum, int remainder) {
        this.handler = handler;
        this.startIndex = startIndex;
        this.itemWH = itemWH;
        this.gridView = gridView;
        this.rowNum = rowNum;
        this.columnNum = columnNum;
        this.remainder = remainder;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new TextView is built on each call without using convertView, so every redraw also
        // attaches a fresh click listener.
        TextView textView = new TextView(handler.mContext);
        // Cells are numbered from one, so startIndex 20 and position 0 show "21".
        textView.setText(String.valueOf(startIndex + position + 1));
        textView.setHeight(itemWH);
        textView.setWidth(itemWH);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(16);
        // select holds a zero-based absolute index, the same scale as startIndex + position.
        if (handler.select == startIndex + position) {
            textView.setBackgroundResource(R.drawable.choose_state_click);
            textView.setTextColor(handler.mContext.getResources().getColor(R.color.white));
        } else {
            textView.setBackgroundResource(R.drawable.choose_state_btn);
            textView.setTextColor(handler.mContext.getResources().getColorStateList(R.color.red_white_font_color));
        }
        textView.setOnClickListener(new PageItemClickListener(this, startIndex,
                position, gridView, textView));
        // GridView children take AbsListView.LayoutParams. Using itemWH for both sides keeps the
        // cells square.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(itemWH, itemWH);
        textView.setLayoutParams(params);
        return textView;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        // The tag is unboxed as an int, so a null tag throws. With 3 rows, 4 columns and remainder
        // 5, the last page has 5 cells and every other page has 12. A remainder of 0 means the
        // last page is full too.
        if ((int) gridView.getTag() != handler.pagerSize - 1) {
            return rowNum * columnNum;
        } else {
            return remainder == 0 ? rowNum * columnNum : remainder;
        }
    }
}
