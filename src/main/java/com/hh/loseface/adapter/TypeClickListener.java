/*
 * Makes a tapped type the selection, reports it, then redraws all boxes.
 */
package com.hh.loseface.adapter;

import android.view.View;

    /**
     * 监听分类按钮的点击事件
     */
    class TypeClickListener implements View.OnClickListener {

        final TypeAdapter adapter;

        private final int position;

        TypeClickListener(TypeAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            adapter.select = position;
            adapter.itemClickListener.onItemClick(v, position);
            // The redraw resets any box the tap toggled, for example a tap on the already-checked
            // one.
            adapter.notifyDataSetChanged();
        }
    }
