/*
 * Shows each second-level reply of a discussion as a plain TextView styled by the activity's
 * setTextStyle. Each row is indented past the emoji icon width and side margin, and tapping it
 * starts a reply to its author.
 */
package com.hh.loseface.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.model.CommentInfo;

import com.rongc.dmx.R;

class ReplyListAdapter extends BaseAdapter {
    final DiscussDetailActivity activity;

    ReplyListAdapter(DiscussDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The count comes from activity.replyslist, which DiscussDetailHandler refills in place
        // before notifying.
        return activity.replyslist.size();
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
        final CommentInfo replyEntity = activity.replyslist.get(position);
        // A new TextView is created for every row, and convertView is never reused.
        TextView tv_reply = new TextView(activity);
        activity.setTextStyle(tv_reply, replyEntity);
        tv_reply.setTextSize(13);
        // The left padding is the emoji icon size plus the side margin from resources, in pixels,
        // so reply text starts to the right of that width. The top padding of 18 and bottom
        // padding of 12 are raw pixels.
        int emojiItemIconWidth = (int) (activity.getResources().getDimension(R.dimen.emoji_item_icon_wh) + activity.getResources().getDimension(R.dimen.comm_space_lr));
        tv_reply.setPadding(emojiItemIconWidth, 18, 0, 12);

        tv_reply.setOnClickListener(new ReplyClickListener(this, replyEntity));
        return tv_reply;
    }
}
