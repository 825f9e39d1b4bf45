/*
 * Binds a list of DiscussEntity comments into item_discuss rows, each with avatar, name, time,
 * praise and reply counts, a text or image body and up to three nested replies. Clicks go to small
 * listener classes that keep a reference back to this adapter and read its mContext,
 * discussListener and handler. A praise click stores the row in zPosition and sends a request with
 * handler; DiscussHandler then raises that row's praise count and calls notifyDataSetChanged.
 * dismissData hides all rows, and an empty list yields one placeholder row.
 */
package com.hh.loseface.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rongc.dmx.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import listener.DiscussListener;
import app.model.CommentInfo;
import app.model.DiscussEntity;
import app.util.StringUtils;

import java.util.List;

public class DiscussAdapter extends BaseAdapter {

    private RelativeLayout.LayoutParams imageLayoutParms;
    /**
     * Most nested replies drawn inline; a comment with more than this also shows the tv_show_more
     * link.
     */
    private int replyShowCount = 3;

    public DiscussAdapter(Context context, List<DiscussEntity> list, DiscussListener discussListener) {
        this.mContext = context;
        this.discussList = list;
        this.discussListener = discussListener;
        this.layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = ImageLoader.getInstance();
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.normal_image_loading)
                .showImageForEmptyUri(R.drawable.normal_image_error).showImageOnFail(R.drawable.normal_image_error)
                .cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /**
     * Passing true makes getCount return 0 so the list shows nothing, while discussList itself is
     * left untouched; false brings the rows back.
     */
    public void dismissData(boolean dismiss) {
        this.dismissData = dismiss;
        notifyDataSetChanged();
    }

    /**
     * Receives reply requests from DiscussReplyClickListener and ReplyClickListener.
     */
    DiscussListener discussListener;
    private LayoutInflater layoutInflater;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    Context mContext;
    List<DiscussEntity> discussList;
    private boolean dismissData;
    /**
     * Row of the most recent praise click, written by DiscussPraiseClickListener and read by
     * DiscussHandler when the request succeeds; only the latest click is held.
     */
    int zPosition;

    /**
     * Returns 0 when dismissed, 1 for an empty list so the placeholder row can show tv_no_msg, and
     * otherwise the list size. Example: 0 items give 1 row, 4 items give 4 rows.
     */
    public int getCount() {
        if (dismissData) return 0;
        return discussList.size() == 0 ? 1 : discussList.size();
    }

    /**
     * getItem and getItemId return fixed values; getView reads entries straight from discussList
     * by position.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    /**
     * Caches a row's views on the inflated view's tag so a recycled row skips the findViewById
     * calls.
     */
    private class DiscussViewHolder {
        TextView tv_no_msg;
        LinearLayout msg_layout;
        ImageView iv_user;
        ImageView iv_praise;
        TextView tv_username;
        TextView tv_time;
        TextView tv_content;
        View praise_layout;
        TextView tv_praise;
        View discuss_layout;
        TextView tv_discuss;
        LinearLayout item_comment_layout;
        ImageView iv_discuss_image;
        TextView tv_show_more;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        DiscussAdapter.DiscussViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new DiscussViewHolder();// 实例化 存放控件的viewHolder
            view = layoutInflater.inflate(R.layout.item_discuss, null);
            viewHolder.tv_no_msg = (TextView) view.findViewById(R.id.tv_no_msg);
            viewHolder.msg_layout = (LinearLayout) view.findViewById(R.id.msg_layout);
            viewHolder.iv_user = (ImageView) view.findViewById(R.id.iv_user);
            viewHolder.iv_praise = (ImageView) view.findViewById(R.id.iv_praise);
            viewHolder.tv_username = (TextView) view.findViewById(R.id.tv_username);
            viewHolder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            viewHolder.tv_content = (TextView) view.findViewById(R.id.tv_content);
            viewHolder.praise_layout = view.findViewById(R.id.praise_layout);
            viewHolder.tv_praise = (TextView) view.findViewById(R.id.tv_praise);
            viewHolder.discuss_layout = view.findViewById(R.id.discuss_layout);
            viewHolder.iv_discuss_image = (ImageView) view.findViewById(R.id.iv_discuss_image);
            viewHolder.tv_discuss = (TextView) view.findViewById(R.id.tv_discuss);
            viewHolder.item_comment_layout = (LinearLayout) view.findViewById(R.id.item_comment_layout);
            viewHolder.tv_show_more = (TextView) view.findViewById(R.id.tv_show_more);
            view.setTag(viewHolder);
        } else
            viewHolder = (DiscussViewHolder) view.getTag();
        // An empty list has only the placeholder row, and this branch never touches discussList,
        // so position 0 causes no out-of-range access.
        if (discussList.size() == 0) {
            viewHolder.tv_no_msg.setVisibility(View.VISIBLE);
            viewHolder.item_comment_layout.setVisibility(View.GONE);
            viewHolder.msg_layout.setVisibility(View.GONE);
        } else {
            viewHolder.tv_no_msg.setVisibility(View.GONE);
            viewHolder.item_comment_layout.setVisibility(View.VISIBLE);
            viewHolder.msg_layout.setVisibility(View.VISIBLE);

            final DiscussEntity discussEntity = discussList.get(position);
            if (viewHolder != null) {
                imageLoader.displayImage(discussEntity.headImageUrl, viewHolder.iv_user, options);
                viewHolder.tv_username.setText(discussEntity.nickName);
                viewHolder.tv_time.setText(StringUtils.getDate(discussEntity.createdWhen));
                // praises and replys are strings shown as they are; DiscussHandler later parses
                // praises as an integer.
                viewHolder.tv_praise.setText(discussEntity.praises);
                viewHolder.tv_discuss.setText(discussEntity.replys);

                //显示回复内容，如果是图片就显示图片
                if (discussEntity.type == 0) {//文本
                    viewHolder.tv_content.setVisibility(View.VISIBLE);
                    viewHolder.iv_discuss_image.setVisibility(View.GONE);
                    viewHolder.tv_content.setText(discussEntity.content);
                } else if (discussEntity.type == 1) {
                    viewHolder.tv_content.setVisibility(View.GONE);
                    viewHolder.iv_discuss_image.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(discussEntity.content, viewHolder.iv_discuss_image, options);
                } else if (discussEntity.type == 2) {
                    viewHolder.tv_content.setVisibility(View.GONE);
                    viewHolder.iv_discuss_image.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(discussEntity.thumbnail, viewHolder.iv_discuss_image, options);
                } else {//默认为文本
                    viewHolder.tv_content.setVisibility(View.VISIBLE);
                    viewHolder.iv_discuss_image.setVisibility(View.GONE);
                    viewHolder.tv_content.setText(discussEntity.content);
                }

                // Listeners are rebuilt on every bind because a recycled view would otherwise keep
                // the previous row's entity.
                viewHolder.iv_discuss_image.setOnClickListener(new DiscussImageClickListener(this, discussEntity));
                viewHolder.iv_user.setOnClickListener(new DiscussUserClickListener(this, discussEntity));

                viewHolder.discuss_layout.setOnClickListener(new DiscussReplyClickListener(this, discussEntity));


                // The row index is kept on the view so DiscussPraiseClickListener can copy it into
                // zPosition when tapped.
                viewHolder.praise_layout.setTag(position);
                viewHolder.praise_layout.setOnClickListener(new DiscussPraiseClickListener(this, discussEntity));

                // A recycled row still holds the reply TextViews from its last bind; clearing
                // first stops them from piling up.
                viewHolder.item_comment_layout.removeAllViews();

                if (discussEntity.list != null && discussEntity.list.size() > 0) {
                    viewHolder.item_comment_layout.setVisibility(View.VISIBLE);
                    // Stops at replyShowCount. Example: with 5 replies, indexes 0, 1 and 2 get a
                    // TextView and i = 3 breaks out.
                    for (int i = 0; i < discussEntity.list.size(); i++) {
                        if (i < replyShowCount) {
                            final CommentInfo replyEntity = discussEntity.list.get(i);
                            TextView textView = new TextView(mContext);
                            setTextStyle(textView, replyEntity);

                            // The plain setTextSize(float) call takes the value in sp.
                            textView.setTextSize(12);
                            viewHolder.item_comment_layout.addView(textView);

                            int paddingTop = 12, paddingBottom = 6;
                            textView.setPadding(0, paddingTop, 0, paddingBottom);

                            textView.setOnClickListener(new ReplyClickListener(this, discussEntity, replyEntity));
                        } else {
                            break;
                        }
                    }
                    // The link text uses the replys count field, not the list size, so it can
                    // differ from the number of replies loaded.
                    if (discussEntity.list.size() > replyShowCount) {
                        viewHolder.tv_show_more.setVisibility(View.VISIBLE);
                        viewHolder.tv_show_more.setText("查看全部" + discussEntity.replys + "条评论");
                        viewHolder.tv_show_more.setTag(discussEntity);
                        viewHolder.tv_show_more.setOnClickListener(new ShowMoreClickListener(this, discussEntity));
                    } else {
                        viewHolder.tv_show_more.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.tv_show_more.setVisibility(View.GONE);
                    viewHolder.item_comment_layout.setVisibility(View.GONE);
                }
            }

        }

        return view;
    }

    /**
     * 点赞操作，更改当前列表的 点赞数量
     */
    Handler handler = new DiscussHandler(this);

    /**
     * 设置content使用不同的颜色
     */
    private void setTextStyle(TextView textView, CommentInfo replyEntity) {
        // Builds "sender:回复receiver:content" and colors only the sender's name red. Example:
        // sender "Tom" gives a span over characters 0 to 3. discussNickName must be non-null, or
        // length() throws NullPointerException.
        String contents = replyEntity.discussNickName + ":回复" + replyEntity.receiveNickName + ":" + replyEntity.content;
        int color = Color.RED;
        SpannableStringBuilder builder = new SpannableStringBuilder(contents);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(color);
        // SPAN_EXCLUSIVE_INCLUSIVE would stretch the span over text inserted at its end, but the
        // builder is not edited after this, so only the range matters.
        builder.setSpan(redSpan, 0, replyEntity.discussNickName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(builder);
    }

}
