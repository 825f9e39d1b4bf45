/*
 * Handles taps on the extra last grid cell of TypeGridAdapter: a logged-in user goes straight to
 * KefuHelper.starChatWithKeFu, and anyone else is sent to LoginActivity, with the adapter's
 * context used in both cases.
 */
package com.hh.loseface.adapter;

import android.view.View;

import com.hh.loseface.activity.LoginActivity;
import app.util.ActivityUtils;
import app.util.KefuHelper;
import app.util.LoginManager;

class KefuClickListener implements View.OnClickListener {

    KefuClickListener(TypeGridAdapter typeGridAdapter) {
        this.typeGridAdapter = typeGridAdapter;
    }

    final TypeGridAdapter typeGridAdapter;

    @Override
    public void onClick(View v) {
        if (LoginManager.getinstance().hasLogin()) {
            KefuHelper.starChatWithKeFu(typeGridAdapter.mContext);
        } else {
            ActivityUtils.start(typeGridAdapter.mContext, LoginActivity.class);
        }
    }

}
