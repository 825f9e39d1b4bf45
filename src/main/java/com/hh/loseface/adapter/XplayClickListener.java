/*
 * Opens the screen for a topic row's topicType, using the XplayAdapter's context: 0 goes to
 * PsProductActivity, 1 to PersonalTailorActivity and 2 to PainterProductActivity. Any other type
 * does nothing.
 */
package com.hh.loseface.adapter;

import android.view.View;

import com.hh.loseface.activity.PainterProductActivity;
import com.hh.loseface.activity.PersonalTailorActivity;
import com.hh.loseface.activity.PsProductActivity;

import app.model.XplayEntity;
import app.util.ActivityUtils;

class XplayClickListener implements View.OnClickListener {
    final XplayAdapter xplayAdapter;
    /**
     * Captured at bind time, so the click follows the entity the row showed when it was bound.
     */
    private final XplayEntity xPlayEntity;

    XplayClickListener(XplayAdapter xplayAdapter, XplayEntity xPlayEntity) {
        this.xplayAdapter = xplayAdapter;
        this.xPlayEntity = xPlayEntity;
    }

    @Override
    public void onClick(View view) {
        switch (xPlayEntity.topicType) {
            case 0:
                ActivityUtils.start(xplayAdapter.mContext, PsProductActivity.class);
                break;
            case 1:
                ActivityUtils.start(xplayAdapter.mContext, PersonalTailorActivity.class);
                break;
            case 2:
                ActivityUtils.start(xplayAdapter.mContext, PainterProductActivity.class);
                break;
        }
    }
}
