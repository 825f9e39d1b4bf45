/*
 * Handles the add icon on one search-result row. It checks the label against the activity's
 * followed labels, then either shows a toast saying the label is already followed or asks the
 * server to follow it. The server's reply goes to the activity's handler.
 */
package com.hh.loseface.activity;

import android.view.View;

import app.model.NamedItem;
import app.net.callback.ServerApi;
import app.util.ToastUtils;

class LabelAddClickListener
        implements
            View.OnClickListener {
    final SearchLabelAdapter adapter;

    private final NamedItem        searchEntity;

    LabelAddClickListener(
            SearchLabelAdapter searchLabelAdapter,
            NamedItem item) {
        this.adapter = searchLabelAdapter;
        this.searchEntity = item;
    }

    @Override
    public void onClick(View v) {
        // When userOtherInfoEntity has not been loaded yet, the check is skipped and the follow
        // request is always sent.
        if (adapter.activity.userOtherInfoEntity != null
                && adapter.activity.userOtherInfoEntity.attentionLabel
                        .contains(searchEntity.name)) {
            ToastUtils.showShort("你已关注过该标签");
        } else {
            ServerApi.requestAddLaber(
                    adapter.activity.handler,
                    searchEntity.name);
        }
    }
}
