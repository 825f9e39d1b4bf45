/*
 * Click listener for one chosen label: a click removes that label from the activity's
 * choosedLabels, then refreshes both the chosen-label and hot-label adapters so each list redraws
 * from the changed data.
 */
package com.hh.loseface.activity;

import android.view.View;

class ChoosedLabelRemoveListener implements View.OnClickListener {
    final ChoosedLabelAdapter adapter;
    private final String choosedLabel;

    ChoosedLabelRemoveListener(ChoosedLabelAdapter choosedlabeladapter,
                               String s) {
        adapter = choosedlabeladapter;
        choosedLabel = s;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.choosedLabels.remove(choosedLabel);
        adapter.activity.choosedAdapter
                .notifyDataSetChanged();
        adapter.activity.hotAdapter.notifyDataSetChanged();
    }
}
