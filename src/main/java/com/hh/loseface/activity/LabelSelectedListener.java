/*
 * Follows a label chosen on the discovery screen by sending a request to the server. If the cached
 * user info already lists the label, a toast says so instead.
 */
package com.hh.loseface.activity;

import listener.OnLabelSelectedListener;
import app.net.callback.ServerApi;
import app.util.ToastUtils;

class LabelSelectedListener implements OnLabelSelectedListener {
    final DiscoverLabelActivity activity;

    LabelSelectedListener(DiscoverLabelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onselected(String labelName) {
        // With no cached user info the check is skipped and the request is always sent.
        if (activity.userOtherInfoEntity != null && activity.userOtherInfoEntity.attentionLabel.contains(labelName)) {
            ToastUtils.showShort("你已关注过该标签");
        } else {
            ServerApi.requestAddLaber(activity.handler, labelName);
        }
    }
}
