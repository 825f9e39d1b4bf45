/*
 * Keeps activity.choosedLabels in step with one hot-label checkbox: checking adds the label and
 * unchecking removes it. Both paths then clear the search text and refresh the chosen-label
 * adapter.
 */
package com.hh.loseface.activity;

import android.widget.CompoundButton;

import app.net.callback.ServerApi;

class HotLabelCheckListener implements CompoundButton.OnCheckedChangeListener {
    final HotLabelAdapter adapter;
    private final int position;
    private final String hotLabel;

    HotLabelCheckListener(HotLabelAdapter adapter, String label, int position) {
        this.adapter = adapter;
        this.hotLabel = label;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            adapter.activity.choosedLabels.add(hotLabel);
            // When isNewLabel is set, checking the first item also sends requestAddlabel; clearing
            // the flag first limits this to one request until the activity sets it again.
            if (position == 0 && adapter.activity.isNewLabel) {
                adapter.activity.isNewLabel = false;
                ServerApi.requestAddlabel(hotLabel);
            }
        } else {
            adapter.activity.choosedLabels.remove(hotLabel);
        }
        adapter.activity.edit_search_label.setText("");
        adapter.activity.choosedAdapter.notifyDataSetChanged();
    }
}
