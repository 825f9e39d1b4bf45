/*
 * Click listener for one page-number cell. It turns the cell position into an absolute index,
 * stores it as the dialog's selection, reports it to the dialog's item listener, redraws the grid
 * and updates the status label. Clicks are ignored while the dialog has no item listener, and in
 * that case the selection stays unchanged.
 */
package com.hh.loseface.widget;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

class PageItemClickListener implements View.OnClickListener {
    final PageNumberAdapter adapter;
    private final TextView  textView;
    private final GridView  gridView;
    private final int       position;
    private final int       startIndex;

    PageItemClickListener(PageNumberAdapter adapter, int startIndex, int position, GridView gridView, TextView textView) {
        this.adapter = adapter;
        this.startIndex = startIndex;
        this.position = position;
        this.gridView = gridView;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        if (adapter.handler.onItemClickListener != null) {
            // The absolute index is the page start plus the cell position, so start 20 and
            // position 3 give 23. The label then reads 第24期 because it is shown one-based.
            adapter.handler.select = startIndex + position;
            adapter.handler.onItemClickListener.onItemClick(gridView, textView, adapter.handler.select,
                    adapter.handler.select);
            // Redrawing makes getView move the highlight to the newly selected cell in this grid.
            adapter.notifyDataSetChanged();
            adapter.handler.tv_ps_src_state
                    .setText("第" + (adapter.handler.select + 1) + "期");
        }
    }
}
