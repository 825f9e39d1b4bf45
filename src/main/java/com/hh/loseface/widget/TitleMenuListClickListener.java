/*
 * Item handler for menus built from a List. It passes the row's id, which is its list index, to
 * the menu listener and dismisses the menu; with no listener the menu stays open.
 */
package com.hh.loseface.widget;

import android.view.View;

class TitleMenuListClickListener implements View.OnClickListener {
    final TitleMenuDialog dialog;

    TitleMenuListClickListener(TitleMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.mOnMenuItemClickListener != null) {
            dialog.mOnMenuItemClickListener.onMenuItemClick(v.getId());
            dialog.dismiss();
        }
    }
}
