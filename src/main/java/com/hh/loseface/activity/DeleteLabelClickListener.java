/*
 * Sends a server request to delete the label shown in the given TextView, with the reply posted to
 * the activity's handler. The name is read from the view's current text at click time.
 */
package com.hh.loseface.activity;

import android.view.View;
import android.widget.TextView;

import app.net.callback.ServerApi;

class DeleteLabelClickListener implements View.OnClickListener {
    final DiscoverLabelActivity activity;
    private final TextView textView;

    DeleteLabelClickListener(DiscoverLabelActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        ServerApi.requestDeleteLaber(activity.handler, textView.getText().toString());
    }
}
