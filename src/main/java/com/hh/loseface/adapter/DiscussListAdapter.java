/*
 * Binds each discussion entry to a recycled item_discuss_ps row: avatar, name, date, praise and
 * reply counts, then text or an image by entry type, plus up to three reply lines built as
 * TextViews on the fly. Each clickable part gets a new listener that holds this adapter and the
 * row's entity; those listeners use mContext to open other screens. Text rows get an explicit
 * height, estimated from sizes measured in the constructor. A DiscussMessageHandler owned by the
 * adapter raises the praise count at zPosition and refreshes the list.
 */
package com.hh.loseface.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.loseface.AppConstants;
import com.rongc.dmx.R;

import java.util.List;

import listener.DiscussListener;
import app.model.CommentInfo;
import app.model.DiscussEntity;
import app.util.StringUtils;

public class DiscussListAdapter extends BaseAdapter {

	private RelativeLayout.LayoutParams imageLayoutParms;

	private LayoutInflater layoutInflater;
	private com.nostra13.universalimageloader.core.DisplayImageOptions options;
	private com.nostra13.universalimageloader.core.ImageLoader imageLoader;

	Context mContext;

	List<DiscussEntity> discussList;
	DiscussListener discussListener;

	/**
	 * Cap on reply lines drawn inline per entry; longer reply lists get a link to the detail
	 * screen instead.
	 */
	private int replyShowCount = 3;
	/**
	 * 是否显示暂无数据
	 */
	private boolean dismissData;

	public DiscussListAdapter(Context context, List<DiscussEntity> list, DiscussListener listener) {
		this.mContext = context;
		this.discussList = list;
		this.discussListener = listener;
		this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
		options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().showImageOnLoading(R.drawable.normal_image_loading)
				.showImageForEmptyUri(R.drawable.normal_image_error).showImageOnFail(R.drawable.normal_image_error)
				.cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		
		// Usable line width is the screen width minus the text margin, and dividing by the text
		// size estimates characters per line: 1000 px wide with 25 px text gives 40.
		lineWidth = AppConstants.mScreenWidth - mContext.getResources().getDimensionPixelSize(R.dimen.ps_text_margin_lr);
		textWidth = mContext.getResources().getDimensionPixelSize(R.dimen.little_tv_size);
		lineLength = lineWidth/ textWidth;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// A null convertView means a new row, so it is inflated and its child lookups are cached
		// in a ViewHolder stored as its tag. Otherwise the cached holder is reused, so every field
		// below must be reset on each call.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_discuss_ps, null);
			holder.msg_layout = (LinearLayout) convertView.findViewById(R.id.msg_layout);
			holder.iv_user = (ImageView) convertView.findViewById(R.id.iv_user);
			holder.iv_praise = (ImageView) convertView.findViewById(R.id.iv_praise);
			holder.tv_username = (TextView) convertView.findViewById(R.id.tv_username);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
			holder.praise_layout = convertView.findViewById(R.id.praise_layout);
			holder.tv_praise = (TextView) convertView.findViewById(R.id.tv_praise);
			holder.discuss_layout = convertView.findViewById(R.id.discuss_layout);
			holder.iv_discuss_image = (ImageView) convertView.findViewById(R.id.iv_discuss_image);
			holder.tv_discuss = (TextView) convertView.findViewById(R.id.tv_discuss);
			holder.item_comment_layout = (LinearLayout) convertView.findViewById(R.id.item_comment_layout);
			holder.tv_show_more = (TextView) convertView.findViewById(R.id.tv_show_more);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		DiscussEntity discuss = discussList.get(position);

		if (holder != null) {
			imageLoader.displayImage(discuss.headImageUrl, holder.iv_user, options);
			holder.tv_username.setText(discuss.nickName);
			holder.tv_time.setText(StringUtils.getDate(discuss.createdWhen));
			holder.tv_praise.setText(discuss.praises);
			holder.tv_discuss.setText(discuss.replys);

			// 0：文字，1：图片，2：作品
			if (discuss.type == 0) {
				holder.tv_content.setVisibility(View.VISIBLE);
				holder.iv_discuss_image.setVisibility(View.GONE);
				holder.tv_content.setText(discuss.content);
				setTextHeight(holder.tv_content,discuss.content);
			} else if (discuss.type == 1) {
				holder.tv_content.setVisibility(View.GONE);
				holder.iv_discuss_image.setVisibility(View.VISIBLE);
				// For picture entries the content field itself holds the image URI; work entries
				// show thumbnail instead.
				imageLoader.displayImage(discuss.content, holder.iv_discuss_image, options);
			} else if (discuss.type == 2) {
				holder.tv_content.setVisibility(View.GONE);
				holder.iv_discuss_image.setVisibility(View.VISIBLE);
				imageLoader.displayImage(discuss.thumbnail, holder.iv_discuss_image, options);
			} else {
				holder.tv_content.setVisibility(View.VISIBLE);
				holder.iv_discuss_image.setVisibility(View.GONE);
				holder.tv_content.setText(discuss.content);
				setTextHeight(holder.tv_content,discuss.content);
			}

			// Listeners are recreated on every bind so they hold this position's entity rather
			// than the one the recycled row showed before.
			holder.iv_discuss_image.setOnClickListener(new ImagePreviewClickListener(this, discuss));
			holder.iv_user.setOnClickListener(new UserHomeClickListener(this, discuss));
			holder.discuss_layout.setOnClickListener(new DiscussListCommentClickListener(this, discuss));
			holder.praise_layout.setTag(position);
			holder.praise_layout.setOnClickListener(new DiscussListPraiseClickListener(this, discuss));
			// 加载评论的内容。
			holder.item_comment_layout.removeAllViews();
			// The container was cleared just above because a recycled row still holds the reply
			// views added for its previous entry; without that step, replies would pile up.
			if (discuss.list != null && discuss.list.size() > 0) {
				holder.item_comment_layout.setVisibility(View.VISIBLE);
				// Draws at most replyShowCount replies: five replies give three lines, each with
				// its own reply listener.
				for (int j = 0; j < discuss.list.size() && j < replyShowCount; j++) {
					CommentInfo reply = discuss.list.get(j);
					TextView view = new TextView(mContext);
					setTextStyle(view, reply);
					view.setTextSize(12);
					holder.item_comment_layout.addView(view);
					view.setPadding(0, 12, 0, 6);
					view.setOnClickListener(new DiscussListReplyClickListener(this, discuss, reply));
				}
				// The link appears only when the loaded reply list is longer than the cap. Its
				// text uses the entry's replys count, not the loaded list size.
				if (discuss.list.size() > replyShowCount) {
					holder.tv_show_more.setVisibility(View.VISIBLE);
					holder.tv_show_more.setText("查看全部" + discuss.replys + "条评论");
					holder.tv_show_more.setTag(discuss);
					holder.tv_show_more.setOnClickListener(new DiscussDetailClickListener(this, discuss));
				} else {
					holder.tv_show_more.setVisibility(View.GONE);
				}
			} else {
				holder.tv_show_more.setVisibility(View.GONE);
				holder.item_comment_layout.setVisibility(View.GONE);
			}
		}
		return convertView;
	}
	
	/**
	 * Set once in the constructor and read by setTextHeight: line width and text size in pixels,
	 * and their ratio as characters per line.
	 */
	float lineWidth;
	float textWidth;
	float lineLength;

	/**
	 * 动态设置Textview的高度
	 * @param textView
	 * @param content
	 */
	private void setTextHeight(TextView textView,String content){
		// Line count is content length divided by characters per line, at least one and rounded
		// up. Height is text size times lines times 1.2: 90 characters at 40 per line with 25 px
		// text gives ceil(2.25) = 3 lines and 90 px. Content must not be null.
		int linecount = (int) Math.ceil(content.length() < lineLength ? 1.0d
				: content.length() / lineLength);
		android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				(int) (textWidth * linecount * 1.2));
		textView.setLayoutParams(layoutParams);
	}
	
	/**
	 * When on, getCount reports zero so the list shows empty while discussList keeps its data; the
	 * notify call redraws at once.
	 */
	public void dismissData(boolean dismissData) {

		this.dismissData = dismissData;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// 如果设置了暂无数据。则返回0条。
		if (dismissData) {
			return 0;
		}
		return discussList.size();
	}

	/**
	 * No item or id lookup is provided; rows read discussList directly by position.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Builds "sender:回复receiver:content" and colors only the sender's nickname red, spanning from
	 * 0 to its length. The exclusive-inclusive flag means text later inserted at the span's end
	 * would also turn red.
	 */
	private void setTextStyle(TextView view, CommentInfo comentEntity) {
		String text = comentEntity.discussNickName + ":回复" + comentEntity.receiveNickName + ":"
				+ comentEntity.content;
		SpannableStringBuilder spanText = new SpannableStringBuilder(text);
		spanText.setSpan(new ForegroundColorSpan(Color.RED), 0, comentEntity.discussNickName.length(),
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		view.setText(spanText);
	}

	private class ViewHolder {

		LinearLayout msg_layout;
		View discuss_layout;
		View praise_layout;
		LinearLayout item_comment_layout;
		ImageView iv_user;
		ImageView iv_praise;
		ImageView iv_discuss_image;
		TextView tv_show_more;
		TextView tv_username;
		TextView tv_time;
		TextView tv_content;
		TextView tv_praise;
		TextView tv_discuss;
	}

	/**
	 * Index of the entry whose praise is pending. DiscussMessageHandler adds one to that entry's
	 * praises on success, so it must be set before the success message arrives.
	 */
	int zPosition;
	Handler handler = new DiscussMessageHandler(this);

}
