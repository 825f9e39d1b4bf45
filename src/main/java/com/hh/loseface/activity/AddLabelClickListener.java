/*
 * Handles the add button on one label search row. The row's label name is sent to the server as a
 * follow request, with the reply posted to the activity's handler, unless the user's cached info
 * already lists that label.
 */
package com.hh.loseface.activity;

import android.view.View;

import app.model.NamedItem;
import app.net.callback.ServerApi;
import app.util.ToastUtils;

class AddLabelClickListener implements View.OnClickListener {
    final LabelSearchAdapter adapter;
    private final NamedItem searchEntity;

    AddLabelClickListener(LabelSearchAdapter adapter, NamedItem searchEntity) {
        this.adapter = adapter;
        this.searchEntity = searchEntity;
    }

    @Override
    public void onClick(View v) {
        // When userOtherInfoEntity is null the duplicate check is skipped, so the request is sent.
        if (adapter.activity.userOtherInfoEntity != null && adapter.activity.userOtherInfoEntity.attentionLabel.contains(searchEntity.name)) {
            ToastUtils.showShort("你已关注过该标签");
        } else {
            ServerApi.requestAddLaber(adapter.activity.handler, searchEntity.name);
        }
    }
}
