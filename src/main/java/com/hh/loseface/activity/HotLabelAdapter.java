/*
 * Backs the hot-label grid with one CheckBox per string in activity.hotLabels, checked when the
 * label is already in activity.choosedLabels. Each box gets a HotLabelCheckListener that updates
 * choosedLabels and refreshes the chosen-label adapter, so both lists stay in step through the
 * activity.
 */
package com.hh.loseface.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.rongc.dmx.R;

class HotLabelAdapter extends BaseAdapter {
    final AddLabelActivity activity;

    HotLabelAdapter(AddLabelActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.hotLabels.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View v, ViewGroup group) {
        final String label = activity.hotLabels.get(position);
        // A new CheckBox is built on each call and the recycled view v is ignored, so the checked
        // state comes from choosedLabels and not from a reused view.
        final CheckBox cb = new CheckBox(activity);
        cb.setGravity(Gravity.CENTER);
        cb.setSingleLine(true);
        cb.setPadding(0, 0, 0, 0);
        cb.setButtonDrawable(R.drawable.empty_bg);
        cb.setBackgroundResource(R.drawable.hot_label_bg_btn);
        cb.setText(activity.hotLabels.get(position));
        cb.setTextColor(Color.WHITE);
        cb.setTextSize(13);
        // The checked state is set before the listener is attached, so restoring it does not fire
        // onCheckedChanged and alter choosedLabels.
        if (activity.choosedLabels.contains(label)) {
            cb.setChecked(true);
        } else {
            cb.setChecked(false);
        }
        cb.setOnCheckedChangeListener(new HotLabelCheckListener(this, label, position));
        return cb;
    }
}
