/*
 * Backs the label search list with the activity's laberSearchEntities. Each row shows a label
 * name. Tapping the name opens a search for it, and tapping the add icon follows it, through
 * per-row listeners built from this adapter.
 */
package com.hh.loseface.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.NamedItem;

import com.rongc.dmx.R;

class LabelSearchAdapter extends BaseAdapter {
    final DiscoverActivity activity;

    LabelSearchAdapter(DiscoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Reads the activity's field on every call, so DiscoverActivityHandler can swap in a new
        // list and reattach the adapter.
        return activity.laberSearchEntities.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        DiscoverActivity.LabelHolder labelHolder;
        NamedItem searchEntity = activity.laberSearchEntities.get(position);
        // Rows are recycled. A view is inflated and its children cached in a LabelHolder tag only
        // when convertView is null. Otherwise the holder is read back from the tag.
        if (convertView == null) {
            // LabelHolder is an inner class of DiscoverActivity, so building one needs the
            // activity instance.
            labelHolder = activity.new LabelHolder();
            convertView = activity.getLayoutInflater().inflate(R.layout.item_search_label, null);
            labelHolder.tv_label = (TextView) convertView.findViewById(R.id.tv_label);
            labelHolder.iv_add_label = (ImageView) convertView.findViewById(R.id.iv_add_label);
            convertView.setTag(labelHolder);
        } else {
            labelHolder = (DiscoverActivity.LabelHolder) convertView.getTag();
        }
        labelHolder.tv_label.setText(searchEntity.name);
        // Listeners are rebuilt on every bind, because a recycled row must act on the entry now at
        // this position, not the one it showed before.
        labelHolder.tv_label.setOnClickListener(new SearchLabelClickListener(this, searchEntity));
        labelHolder.iv_add_label.setOnClickListener(new AddLabelClickListener(this, searchEntity));
        return convertView;
    }
}
