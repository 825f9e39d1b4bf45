/*
 * Turns a list of messages into feed rows, choosing for each message type which of the avatar,
 * action label, content text and product image appear and what they show. getView inflates
 * item_message only when no row is offered for reuse. It caches the row's views in a holder kept
 * as the view tag, then rebinds every field on each call. Images load through the shared
 * ImageLoader with a single option set. Each bind attaches a new MessageClickListener to the
 * avatar, and that listener reads this adapter's context to open a sender's page.
 */
package com.hh.loseface.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.MessageEntity;
import app.util.StringUtils;
import com.rongc.dmx.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Binds each MessageEntity to one row of R.layout.item_message. The list is held by reference, so the
 * caller's changes appear after notifyDataSetChanged.
 */
public class MessageAdapter extends BaseAdapter {

    /**
     * Package-private so MessageClickListener can build and start its intent from this context.
     */
    Context mContext;

    private LayoutInflater layoutInflater;

    private List<MessageEntity> messageList;

    private ImageLoader imageLoader;

    private DisplayImageOptions options;

    public MessageAdapter(Context context, List<MessageEntity> list) {
        super();

        this.messageList = list;
        mContext = context;
        layoutInflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        imageLoader = ImageLoader.getInstance();
        // The avatar and the product image share one option set. It shows a placeholder while
        // loading, for a missing URL and on failure, caches in memory and on disk, and decodes as
        // RGB_565 at two bytes per pixel instead of four for ARGB_8888, so a 500x500 image takes
        // 500,000 bytes rather than 1,000,000.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.normal_image_loading)
                .showImageForEmptyUri(R.drawable.normal_image_error)
                .showImageOnFail(R.drawable.normal_image_error)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    public int getCount() {
        // Row count follows the list's current size, so an empty list shows no rows.
        return messageList.size();
    }

    @Override
    public Object getItem(int position) {
        // Always returns null; getView reads rows straight from messageList instead.
        return null;
    }

    @Override
    public long getItemId(int index) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {
        // The index comes from the list view and stays below getCount, so it is within
        // messageList.
        MessageEntity msg = messageList.get(index);

        MessageViewHolder holder = null;

        // A null view means there is nothing to recycle: inflate a row and look up its six views
        // once, then store them as the tag so later reuses skip findViewById.
        if (view == null) {
            holder = new MessageViewHolder();
            view = layoutInflater.inflate(R.layout.item_message, null);
            holder.iv_user = (ImageView) view.findViewById(R.id.iv_user);
            holder.iv_product = (ImageView) view.findViewById(R.id.iv_product);
            holder.tv_username = (TextView) view.findViewById(R.id.tv_username);
            holder.tv_user_action = (TextView) view.findViewById(R.id.tv_user_action);
            holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            holder.tv_content = (TextView) view.findViewById(R.id.tv_content);
            view.setTag(holder);
        } else {
            // A recycled row carries the holder set when it was first inflated.
            holder = (MessageViewHolder) view.getTag();
        }

        // The time is set or cleared on every bind so a recycled row never keeps the previous
        // message's time.
        if (!StringUtils.isEmpty(msg.createdWhen)) {
            holder.tv_time.setText(StringUtils.getDate(msg.createdWhen));
        } else {
            holder.tv_time.setText("");
        }

        // Reset before the switch because type 101 hides the product image; without this, a row
        // reused after a 101 message would keep it hidden.
        holder.iv_product.setVisibility(View.VISIBLE);
        // Each listed case sets the visibility of the action label and content text itself,
        // because a recycled row may come from a type with the opposite settings.
        switch (msg.getMessageType()) {
            //系统消息
            case 0:
                // System notice: the app name and bundled icon stand in for a sender, and a fixed
                // approval text takes the place of an action label.
                holder.tv_user_action.setVisibility(View.GONE);
                holder.tv_content.setVisibility(View.VISIBLE);

                holder.tv_username.setText(R.string.app_name);
                holder.iv_user.setImageResource(R.drawable.icon_loseface);
                imageLoader.displayImage(msg.productUrl, holder.iv_product, options);
                holder.tv_content.setText("您的作品发表审核通过");

                break;
            //点赞了
            case 1:
                // Like, dislike, share and download (cases 1, 2, 3 and 5) share one shape: the
                // sender's nickname and avatar with an action word, and the content hidden.
                holder.tv_user_action.setVisibility(View.VISIBLE);
                holder.tv_content.setVisibility(View.GONE);

                holder.tv_username.setText(msg.nickName);
                holder.tv_user_action.setText("赞了");

                imageLoader.displayImage(msg.headImageUrl, holder.iv_user, options);
                imageLoader.displayImage(msg.productUrl, holder.iv_product, options);

                break;
            //踩了
            case 2:
                holder.tv_user_action.setVisibility(View.VISIBLE);
                holder.tv_content.setVisibility(View.GONE);

                holder.tv_username.setText(msg.nickName);
                holder.tv_user_action.setText("踩了");

                imageLoader.displayImage(msg.headImageUrl, holder.iv_user, options);
                imageLoader.displayImage(msg.productUrl, holder.iv_product, options);
                break;
            //分享了
            case 3:
                holder.tv_user_action.setVisibility(View.VISIBLE);
                holder.tv_content.setVisibility(View.GONE);
                holder.tv_username.setText(msg.nickName);
                imageLoader.displayImage(msg.headImageUrl, holder.iv_user, options);
                imageLoader.displayImage(msg.productUrl, holder.iv_product, options);
                holder.tv_user_action.setText("分享了");
                holder.tv_content.setVisibility(View.GONE);

                break;
            //评论了
            case 4:
                // Comment rows are the only sender rows that also show content, filled with the
                // comment text from msg.content.
                holder.tv_user_action.setVisibility(View.VISIBLE);
                holder.tv_content.setVisibility(View.VISIBLE);

                holder.tv_username.setText(msg.nickName);
                imageLoader.displayImage(msg.headImageUrl, holder.iv_user, options);
                imageLoader.displayImage(msg.productUrl, holder.iv_product, options);

                holder.tv_user_action.setText("评论了");
                holder.tv_content.setVisibility(View.VISIBLE);
                holder.tv_content.setText(msg.content);

                break;
            //下载
            case 5:
                holder.tv_user_action.setVisibility(View.VISIBLE);
                holder.tv_content.setVisibility(View.GONE);
                holder.tv_username.setText(msg.nickName);
                imageLoader.displayImage(msg.headImageUrl, holder.iv_user, options);
                imageLoader.displayImage(msg.productUrl, holder.iv_product, options);
                holder.tv_user_action.setText("下载了");
                break;
            //被举报下线
            case 6:
                // Report notice: the app stands in as sender, and the text embeds this message's
                // createdWhen as formatted by StringUtils.getDate, the same value shown in
                // tv_time.
                holder.tv_user_action.setVisibility(View.GONE);
                holder.tv_content.setVisibility(View.VISIBLE);

                holder.tv_username.setText(R.string.app_name);
                holder.iv_user.setImageResource(R.drawable.icon_loseface);
                imageLoader.displayImage(msg.productUrl, holder.iv_product, options);
                holder.tv_content.setText(
                        "你于" + StringUtils.getDate(msg.createdWhen) + "发送的图片被举报，暂时下线，等待审核通知");
                break;
            //重新上架
            case 7:

                // Relist notice, built like the report notice but with a different fixed text
                // around the same formatted date.
                holder.tv_user_action.setVisibility(View.GONE);
                holder.tv_content.setVisibility(View.VISIBLE);

                holder.tv_username.setText(R.string.app_name);
                holder.iv_user.setImageResource(R.drawable.icon_loseface);
                imageLoader.displayImage(msg.productUrl, holder.iv_product, options);
                holder.tv_content.setText(
                        "亲，你于" + StringUtils.getDate(msg.createdWhen) + "日被举报下线的图片已经重新上线，谢谢支持。");
                break;
            case 101:

                // Type 101 shows productId in the name slot and msg.content as text, with the
                // bundled icon and no product image.
                holder.tv_user_action.setVisibility(View.GONE);
                holder.tv_content.setVisibility(View.VISIBLE);

                holder.tv_username.setText(msg.productId);
                holder.iv_user.setImageResource(R.drawable.icon_loseface);
                holder.iv_product.setVisibility(View.INVISIBLE);
                holder.tv_content.setText(msg.content);
                break;

        }
        // A new listener on every bind replaces the one from the row's previous message, so a tap
        // always acts on the message now shown.
        holder.iv_user.setOnClickListener(new MessageClickListener(this, msg));
        return view;
    }

    /**
     * Holds one row's views so each bind reaches them without searching the layout again.
     */
    private class MessageViewHolder {
        ImageView iv_user;

        ImageView iv_product;

        TextView tv_username;

        TextView tv_user_action;

        TextView tv_content;

        TextView tv_time;
    }
}
