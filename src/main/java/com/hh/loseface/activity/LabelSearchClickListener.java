/*
 * Opens SearchActivity for one label row, passing the row's name under the "searchKey" extra.
 */
package com.hh.loseface.activity;

import android.content.Intent;
import android.view.View;

import app.model.NamedItem;
import app.util.ActivityUtils;

class LabelSearchClickListener
        implements
            View.OnClickListener {

    final SearchLabelAdapter adapter;

    /**
     * Each getView call binds a fresh listener holding that row's item, so a click always uses the
     * name now shown, even on a recycled view.
     */
    private final NamedItem        searchEntity;

    LabelSearchClickListener(
            SearchLabelAdapter searchLabelAdapter,
            NamedItem item) {
        this.adapter = searchLabelAdapter;
        this.searchEntity = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(
                adapter.activity,
                SearchActivity.class);
        intent.putExtra("searchKey", searchEntity.name);
        ActivityUtils.start(adapter.activity, intent);
    }
}
