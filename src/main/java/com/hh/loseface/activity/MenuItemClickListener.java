package com.hh.loseface.activity;

import com.hh.loseface.widget.TitleMenuDialog;

/**
 * Adapts TitleMenuDialog's menu-item callback for PsProductActivity, holding a reference to the
 * activity that created it.
 */
class MenuItemClickListener implements TitleMenuDialog.OnMenuItemClickListener {
    final PsProductActivity activity;

    MenuItemClickListener(PsProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemClick(int position) {
    }
}
