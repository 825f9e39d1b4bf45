/*
 * Lays out user comments three per list row. Each row is a new horizontal LinearLayout holding up
 * to three inflated cards, and each card shows a thumbnail, the comment text and three counts.
 * getCount rounds the comment count up to whole rows, and getView takes the slice of comments for
 * its row. Each card carries its UserComment as its tag plus a click listener that opens the
 * product's detail screen.
 */
package com.hh.loseface.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.loseface.AppConstants;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rongc.dmx.R;

import app.model.CommentInfo;
import app.model.UserComment;
import app.util.StringUtils;

import java.util.List;

public class UserCommentAdapter extends BaseAdapter {

    private LayoutInflater            layoutInflater;
    Context mContext;
    private List<UserComment>         userCommentLists;
    private ImageLoader               imageLoader;
    private DisplayImageOptions       options;
    private RelativeLayout.LayoutParams imageLayoutParms;
    /**
     * Cards per row. This value drives the row count, the slice taken per row and the image size.
     */
    private int itemCount = 3;

    public UserCommentAdapter(Context context, List<UserComment> userCommentLists) {
        this.mContext = context;
        this.userCommentLists = userCommentLists;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = ImageLoader.getInstance();
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.xshow_image_loading)
                .showImageForEmptyUri(R.drawable.middle_image_error)
                .showImageOnFail(R.drawable.middle_image_error)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is not reused, so every call builds a fresh row and inflates fresh
            // cards.
            LinearLayout itemLayout = new LinearLayout(mContext, null);
            // Row p covers comments 3p to 3p+2. With 7 comments, row 2 has start 6 and end 9, and
            // the loop stops after index 6.
            int start = itemCount*position;
            int end = itemCount*position+itemCount;
            for(int i=start; i< end; i++ ) {
                if(i >= userCommentLists.size()) {
                    break;
                }

                UserComment userComment = userCommentLists.get(i);
                View view = layoutInflater.inflate(R.layout.item_user_comment, null);

                ImageView xshowImg = (ImageView) view.findViewById(R.id.iv_xshow_image);
                TextView tvComment = (TextView) view.findViewById(R.id.tv_comment);
                TextView tvPraise = (TextView) view.findViewById(R.id.tv_praise);
                TextView tvSearch = (TextView) view.findViewById(R.id.tv_search);
                TextView tvDiscuss = (TextView) view.findViewById(R.id.tv_discuss);


                // The first card's params are resized once and then shared by all cards. The width
                // is mScreenWidth/3 and the height mScreenWidth*4/9, so for 1080 that is 360 by
                // 480, a 3:4 frame.
                if (imageLayoutParms == null) {
                    imageLayoutParms = (RelativeLayout.LayoutParams) xshowImg.getLayoutParams();
                    imageLayoutParms.width = AppConstants.mScreenWidth / itemCount;

                    imageLayoutParms.height = AppConstants.mScreenWidth * 4 / (3 * itemCount) ;
                }
                xshowImg.setLayoutParams(imageLayoutParms);

                imageLoader.displayImage(userComment.thumbnail,xshowImg,options);
                tvComment.setText(parseCommentData(userComment.list));
                tvPraise.setText(StringUtils.getNum(userComment.praiseCount));
                tvSearch.setText(StringUtils.getNum(userComment.searchCount));
                tvDiscuss.setText(StringUtils.getNum(userComment.discussCount));
                itemLayout.addView(view);
                // UserCommentClickListener reads this tag back to know which comment was tapped.
                view.setTag(userComment);
                view.setOnClickListener(new UserCommentClickListener(this));
            }
        return itemLayout;
    }

    @Override
    public int getCount() {
        // Ceiling division: 7 comments give 7/3+1 = 3 rows, 6 give 2, and 0 give 0.
        return userCommentLists.size()%itemCount == 0 ? userCommentLists.size()/itemCount
                : userCommentLists.size()/itemCount+1;
    }

    @Override
    public Object getItem(int position) {
        // A row holds several comments, so there is no single item or id to return.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Joins each comment as its formatted date, two tabs and a newline, then its content and a
     * newline. An empty list gives an empty string, and a null list throws.
     */
    private String parseCommentData(List<CommentInfo> list)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list.size(); i++)
        {
            CommentInfo commentEntity = list.get(i);
            String data = StringUtils.getDate(commentEntity.createdWhen);
			sb.append(data + "\t\t\n");
            sb.append(commentEntity.content + "\n");
        }

        return sb.toString();

    }

}
