package com.hh.loseface.activity;

import com.hh.loseface.view.MyPsViewPager;
import com.hh.loseface.widget.SeeMoreDialog;

class PsImageLoadMoreListener implements MyPsViewPager.OnLoadMoreListener {
    final PsImagePreviewActivity activity;

    PsImageLoadMoreListener(PsImagePreviewActivity activity) {
        this.activity = activity;
    }

    /**
     * isLoadMore is ignored; every call builds and shows a new dialog.
     */
    @Override
    public void onLoadMore(boolean isLoadMore) {
        final SeeMoreDialog dialog = new SeeMoreDialog(activity);
        dialog.show();
        dialog.setOnclickListener(new SeeMorePsDialogListener(this, dialog));
    }
}
