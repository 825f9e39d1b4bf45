/*
 * Opens SearchActivity for one search row's label, passing its name as the searchKey extra. The
 * entry is fixed when the adapter binds the row, and a recycled row gets a new listener.
 */
package com.hh.loseface.activity;

import android.content.Intent;
import android.view.View;

import app.model.NamedItem;
import app.util.ActivityUtils;

class SearchLabelClickListener implements View.OnClickListener {
    final LabelSearchAdapter adapter;
    private final NamedItem searchEntity;

    SearchLabelClickListener(LabelSearchAdapter adapter, NamedItem searchEntity) {
        this.adapter = adapter;
        this.searchEntity = searchEntity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, SearchActivity.class);
        intent.putExtra("searchKey", searchEntity.name);
        ActivityUtils.start(adapter.activity, intent);
    }
}
