/*
 * Shows one discussion as a list header with its replies below, and lets the user post a reply or
 * praise the discussion. The constructor builds the handler, adapter and reply listener before
 * onCreate runs. onCreate reads the discussion from the launching intent, binds it into the header
 * and asks the server for the first page of replies. Every server request, from onCreate and
 * onClick alike, gets the same handler, so responses come back through it. setTextStyle formats
 * one reply line with the sender's name in red.
 */
package com.hh.loseface.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.lib.loadmore.AutoLoadMoreListView;
import com.rongc.dmx.R;

import app.model.CommentInfo;
import app.model.DiscussEntity;
import app.model.DiscussSubmitEntity;
import app.net.callback.ServerApi;
import listener.DiscussListener;
import app.util.StringUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论详情Activity
 *
 */
public class DiscussDetailActivity extends BaseActivity implements View.OnClickListener {


    /**
     * 评论列表
     */
    private AutoLoadMoreListView detailListView;

    /**
     * Set once in onCreate from the "discussEntity" intent extra; onClick reads its id again when
     * praising.
     */
    DiscussEntity discussEntity;
    private DiscussSubmitEntity discussSubmitEntity;

    /**
     * 回复数据
     */
    List<CommentInfo> replyslist = new ArrayList<CommentInfo>();

    /**
     * 回复列表适配器
     */
    BaseAdapter adapter;

    /**
     * Handler
     */
    Handler handler;

    /**
     * 赞个屁
     */
    TextView tv_praise;
    LinearLayout discuss_edit_layout;


    /**
     * 我要评论
     */
    EditText edit_discuss;
    private Button btn_send_discuss;

    /**
     * The three helpers get this activity at construction, so they exist before onCreate hands the
     * handler to ServerApi and the adapter to the list view.
     */
    public DiscussDetailActivity() {
        super();
        handler = new DiscussDetailHandler(this);
        adapter = new ReplyListAdapter(this);
        discussListener = new DiscussReplyListener(this);
    }


    DiscussListener discussListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss_detail);
        initTitleBar(0, R.drawable.back_btn, 0, 0, 0);

        discussEntity = (DiscussEntity) getIntent().getSerializableExtra("discussEntity");

        // The entity is dereferenced here with no null check, so launching without the extra
        // throws NullPointerException before initDiscuss's own null test is reached.
        discussId = discussEntity.discussId;
        // Replies sent from this screen go to the discussion's author, whose id is kept here for
        // onClick.
        receiveUserId = discussEntity.discussUserId;

        detailListView = (AutoLoadMoreListView) findViewById(R.id.comment_detail_listView);
        discuss_edit_layout = (LinearLayout) findViewById(R.id.discuss_layout);
        edit_discuss = (EditText) findViewById(R.id.edit_discuss);
        btn_send_discuss = (Button) findViewById(R.id.btn_send_discuss);

        // The header is inflated without a parent, so its views are found through header rather
        // than through the activity.
        View header = getLayoutInflater().inflate(R.layout.header_discuss_detail, null);
        iv_user = (ImageView) header.findViewById(R.id.iv_user);
        tv_username = (TextView) header.findViewById(R.id.tv_username);
        tv_content = (TextView) header.findViewById(R.id.tv_content);
        iv_discuss_image = (ImageView) header.findViewById(R.id.iv_discuss_image);
        iv_praise = (ImageView) header.findViewById(R.id.iv_praise);
        tv_praise = (TextView) header.findViewById(R.id.tv_praise);
        tv_time = (TextView) header.findViewById(R.id.tv_time);

        // The header goes in before setAdapter, which ListView required before API 19.
        detailListView.addHeaderView(header);
        detailListView.setAdapter(adapter);

        btn_send_discuss.setOnClickListener(this);
        iv_praise.setOnClickListener(this);
        initDiscuss(discussEntity);

        // Page 1 asks for the first batch of replies.
        ServerApi.requestAllTwoDiscussList(handler, discussEntity.discussId, 1);
    }

    /**
     * type picks what the header shows: 0 shows content as text, 1 loads content as an image URL,
     * 2 loads thumbnail as an image, and any other value falls back to text like 0.
     */
    private void initDiscuss(DiscussEntity discussEntity) {
        if (discussEntity != null) {
            imageLoader.displayImage(discussEntity.headImageUrl, iv_user, getNormalOption());
            tv_username.setText(discussEntity.nickName);
            tv_praise.setText(discussEntity.praises);
            tv_time.setText(StringUtils.getDate(discussEntity.createdWhen));

            if (discussEntity.type == 0) {
                tv_content.setVisibility(View.VISIBLE);
                iv_discuss_image.setVisibility(View.GONE);
                tv_content.setText(discussEntity.content);
            } else if (discussEntity.type == 1) {
                tv_content.setVisibility(View.GONE);
                iv_discuss_image.setVisibility(View.VISIBLE);
                imageLoader.displayImage(discussEntity.content, iv_discuss_image, getNormalOption());
            } else if (discussEntity.type == 2) {
                tv_content.setVisibility(View.GONE);
                iv_discuss_image.setVisibility(View.VISIBLE);
                imageLoader.displayImage(discussEntity.thumbnail, iv_discuss_image, getNormalOption());
            } else {
                tv_content.setVisibility(View.VISIBLE);
                iv_discuss_image.setVisibility(View.GONE);
                tv_content.setText(discussEntity.content);
            }
        }
    }


    /**
     * Filled in onCreate; String.valueOf on a null String sends the text "null" in the reply
     * request.
     */
    String discussId, receiveUserId;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send_discuss:
                //要发表评论
                String content = edit_discuss.getText().toString();
                // Empty input only shows a toast and sends nothing.
                if (StringUtils.isEmpty(content)) {
                    ToastUtils.showShort("还没输入任何评论哦");
                    return;
                } else {
                    ServerApi.requestDiscussReply(handler, String.valueOf(discussId), String.valueOf(receiveUserId), content);
                    // The box is cleared as soon as the request is sent, before any server
                    // response.
                    edit_discuss.setText("");
                    edit_discuss.setHint("");
                }
                break;

            case R.id.iv_praise:
                // Praise uses the entity's id directly rather than the copied discussId field.
                ServerApi.requestDiscussZ(handler, discussEntity.discussId);
                break;
            default:
                break;
        }

    }

    private ImageView iv_discuss_image;
    private ImageView iv_praise;
    private TextView tv_content;
    private TextView tv_username;
    private ImageView iv_user;
    private TextView tv_time;

    /**
     * 设置文字颜色
     */
    final void setTextStyle(TextView tv_discuss_content, CommentInfo commentEntity) {

        // Produces "sender:回复receiver:content" and colors only the sender's name; for "Tom", "Amy"
        // and "hi" the text is "Tom:回复Amy:hi" and red covers offsets 0 to 3, "Tom".
        // discussNickName must be non-null, or length() throws.
        String str = commentEntity.discussNickName + ":回复" + commentEntity.receiveNickName + ":"
                + commentEntity.content;
        SpannableStringBuilder style = new SpannableStringBuilder(str);
        style.setSpan(new ForegroundColorSpan(Color.RED), 0, commentEntity.discussNickName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        tv_discuss_content.setText(style);
    }

}
