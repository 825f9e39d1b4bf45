/*
 * On every load-more call, whatever the isLoadMore flag, builds and shows a new SeeMoreDialog
 * whose buttons are handled by SeeMorePsDialogListener.
 */
package com.hh.loseface.activity;

import com.hh.loseface.widget.SeeMoreDialog;

class PsImageLoadMoreListener {
    final PsImagePreviewActivity activity;

    PsImageLoadMoreListener(PsImagePreviewActivity activity) {
        this.activity = activity;
    }

    public void onLoadMore(boolean isLoadMore) {
        final SeeMoreDialog dialog = new SeeMoreDialog(activity);
        dialog.show();
        dialog.setOnclickListener(new SeeMorePsDialogListener(this, dialog));
    }
}
