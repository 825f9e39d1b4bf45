/*
 * Makes the tapped type the selected one: it writes select directly, tells the outside
 * ItemClickListener if one is set, then calls notifyDataSetChanged so every box is rebuilt with
 * the new checked state.
 */
package com.hh.loseface.adapter;

import android.view.View;

class TypeItemClickListener implements View.OnClickListener {

    TypeItemClickListener(TypeGridAdapter typeGridAdapter, int position) {
        this.typeGridAdapter = typeGridAdapter;
        this.position = position;
    }

    final TypeGridAdapter typeGridAdapter;
    private final int position;

    @Override
    public void onClick(View v) {
        typeGridAdapter.select = position;
        if (typeGridAdapter.itemClickListener != null) {
            typeGridAdapter.itemClickListener.onItemClick(v, position);
        }
        typeGridAdapter.notifyDataSetChanged();
    }

}
