/*
 * Renders SearchLabelActivity's laberSearchEntities as rows, each with a label name and an add
 * icon. Tapping the name opens a search for that label through LabelSearchClickListener, and
 * tapping the icon follows it through LabelAddClickListener. The count is read from the activity's
 * list on every call, so SearchLabelHandler can swap the list and attach this adapter again.
 */
package com.hh.loseface.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.NamedItem;

import com.rongc.dmx.R;

class SearchLabelAdapter extends BaseAdapter {
    final SearchLabelActivity activity;

    SearchLabelAdapter(
            SearchLabelActivity searchLabelActivity) {
        this.activity = searchLabelActivity;
    }

    @Override
    public int getCount() {
        // laberSearchEntities must be non-null whenever this adapter is attached.
        // SearchLabelHandler detaches the adapter when a result is null or empty.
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
    public View getView(int position,
            View convertView, ViewGroup parent) {
        final NamedItem item = activity.laberSearchEntities
                .get(position);

        // Views are reused through a LabelViewHolder kept as the view's tag, so findViewById runs
        // only when a row is first inflated.
        SearchLabelActivity.LabelViewHolder holder = null;
        if (convertView == null) {
            // LabelViewHolder is an inner class of the activity, so it is created through the
            // activity instance.
            holder = activity.new LabelViewHolder();
            // Inflated with a null parent, so layout params on the layout's root are not applied.
            convertView = activity.getLayoutInflater()
                    .inflate(
                            R.layout.item_search_label,
                            null);
            holder.tv_label = (TextView) convertView
                    .findViewById(R.id.tv_label);
            holder.iv_add_label = (ImageView) convertView
                    .findViewById(R.id.iv_add_label);
            convertView.setTag(holder);
        } else {
            holder = (SearchLabelActivity.LabelViewHolder) convertView
                    .getTag();
        }
        holder.tv_label.setText(item.name);
        // New listeners are set on every bind because a recycled view may have shown a different
        // item.
        holder.tv_label
                .setOnClickListener(new LabelSearchClickListener(
                        this, item));
        holder.iv_add_label
                .setOnClickListener(new LabelAddClickListener(
                        this, item));

        return convertView;
    }
}
