/*
 * Opens SearchActivity for the tapped label text, passing it as the searchKey extra. The clicked
 * view must be a TextView, since its text is read through a cast.
 */
package com.hh.loseface.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.util.ActivityUtils;

class LabelTextClickListener implements View.OnClickListener {
    final DiscoverLabelActivity activity;

    LabelTextClickListener(DiscoverLabelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String labelName = ((TextView) v).getText().toString();
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("searchKey", labelName);
        ActivityUtils.start(activity, intent);
    }
}
