/*
 * Click listener that closes the CollectionWarnDialog it was built with; that dialog attaches it
 * to its complete button.
 */
package com.hh.loseface.widget;

import android.view.View;

class CollectionWarnDismissListener implements View.OnClickListener {
    final CollectionWarnDialog dialog;

    CollectionWarnDismissListener(CollectionWarnDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
