/*
 * Acts on label search text after each edit; only afterTextChanged does work. Empty text restores
 * hotLabels from activity.tempLabels and shows the refresh control, while other text hides it,
 * retitles the section and sends a search whose reply goes to the activity's handler.
 */
package com.hh.loseface.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.net.callback.ServerApi;
import app.util.StringUtils;

class LabelSearchWatcher implements TextWatcher {
    final AddLabelActivity activity;

    LabelSearchWatcher(AddLabelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.searchLabel = s.toString();
        if (StringUtils.isEmpty(activity.searchLabel)) {
            activity.hotLabels.clear();
            // hotLabels is refilled from tempLabels, which this watcher never changes, so it can
            // later be swapped for search results without losing the hot set.
            activity.hotLabels.addAll(activity.tempLabels);
            activity.hotAdapter.notifyDataSetChanged();
            activity.tv_label_type.setText("热门标签");
            activity.tv_refresh_label.setVisibility(View.VISIBLE);
        } else {
            activity.tv_refresh_label.setVisibility(View.GONE);
            activity.tv_label_type.setText("相关标签");
            // One request is sent per edit, so typing three characters sends three searches.
            ServerApi.requestSearchLabers(activity.handler, s.toString());
        }
    }
}
