/*
 * Shows one picture product with its author, labels, counts, likers, hot comments and a paged
 * comment list, and lets the user praise, stamp, share, re-edit, comment on and manage the
 * picture. onCreate reads the product or its id, plus an optional list, from the Intent. findView
 * binds views, initData builds the pager and comment list, and then the header is filled and
 * ServerApi is asked for detail and comments. Helper listener and handler classes built over this
 * activity call back into its package-visible methods. The fields discussProduct, discussId and
 * receiveUserId decide whether typed text goes to the product or to one comment. Camera and album
 * results are copied, scaled, rotated, saved and uploaded through uploadImageRUrl.
 */
package com.hh.loseface.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.DiscussEntity;
import app.model.DiscussSubmitEntity;
import app.model.ImageMessage;
import app.model.ProductDetail;
import app.model.UserBrief;
import app.net.callback.ServerApi;
import app.util.ActivityUtils;
import app.util.AppManager;
import app.util.Constants;
import app.util.DipUtil;
import app.util.FileNames;
import app.util.LoginManager;
import app.util.PhotoUtils;
import app.util.StorageUtils;
import app.util.StringUtils;
import app.util.SwipeRefreshHelper;
import app.util.ToastUtils;
import app.util.ZipUtils;

import listener.EmojiSelectDiscussListener;

import com.easemob.chatuidemo.widget.PasteEditText;
import com.hh.loseface.AppConstants;
import com.hh.loseface.adapter.DiscussAdapter;
import com.hh.loseface.adapter.ImagePagerAdapter;
import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.content.EmojiDiscussGridView;
import com.hh.loseface.content.ImageDiscussGridView;
import com.hh.loseface.lib.loadmore.AutoLoadMoreListView;
import com.hh.loseface.lib.loadmore.LoadMoreListener;
import com.hh.loseface.view.MyViewPager;
import com.hh.loseface.view.RoundImageView;
import com.hh.loseface.widget.CenterProgressDialog;
import com.hh.loseface.widget.ShareContentDialog;
import com.hh.loseface.widget.TitleMenuDialog;
import com.rongc.dmx.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 公共图片详情页
 */
public class ProductDetailActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
		EmojiSelectDiscussListener, LoadMoreListener {

	/**
	 * Comment paging restarts at this page: onRefresh resets currentPage to it and loadMoreData
	 * counts up from it, so the first load-more asks for page 2.
	 */
	private static final int DEFAULT_PAGE = 1;
	// ======================评论====================
	TitleMenuDialog dialog;

	/**
	 * Product being shown. It is null when the Intent only carried productId, and most click paths
	 * return early while it is null.
	 */
	ProductDetail productEntity;

	int currentPage = DEFAULT_PAGE;
	/**
	 * onRefresh sets this to true and isLoadMore to false, and loadMoreData does the reverse, so
	 * after either call the two flags differ.
	 */
	boolean isRefresh = true;
	boolean isLoadMore;
	boolean imagehasLoad;

	/**
	 * Products paged through in the header pager. It is replaced by the Intent's list when that is
	 * present, and holds only productEntity when that list is empty.
	 */
	List<ProductDetail> productList = new ArrayList<ProductDetail>();
	/**
	 * Pager position of productEntity within productList, found by getIndexById; it stays 0 when
	 * there is no list or no match.
	 */
	int currentProductIndex = 0;
	String currentStatus;

	/**
	 * Path of the camera capture announced by onLocalChoosed, used by onActivityResult when the
	 * camera result carries no data Uri.
	 */
	private String takePhoto;// 拍照
	/**
	 * Id read from the Intent only when no productEntity was passed; it is -1 when the extra is
	 * absent.
	 */
	private int productId;
	/**
	 * When this equals "6", the edit button becomes a custom hand-drawing entry that opens
	 * PersonalTailorActivity instead of the photo editor.
	 */
	private String xShowType;
	DiscussSubmitEntity discussSubmitEntity;
	/**
	 * True sends typed text and emoji to the product itself; false makes the send button post a
	 * reply to the comment discussId, addressed to receiveUserId. Sending a comment or tapping
	 * layout_discuss sets it back to true.
	 */
	boolean discussProduct = true;
	String discussId;
	String receiveUserId;
	DiscussAdapter adapter;
	File sourceFile;
	/**
	 * Created when an image upload starts in onActivityResult or onLocalChoosed.
	 */
	CenterProgressDialog progressDialog;

	/**
	 * Passed to every ServerApi request made in this class except requestShare.
	 */
	Handler handler = new ProductDetailHandler(this);

	// =============定义菜单项数据 ==============
	private String[] otherMenuItems = new String[] { "给作者私信", "保存到手机", "举报这张图" };
	private String[] ownMenuItems = new String[] { "仅自己可见", "删除这张图" };
	Handler completeHandler = new CommentRefreshHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_product_detail);
		initTitleBar(R.string.image_detail, R.drawable.back_btn,
				R.drawable.more_right, 0, 0);

		// The Intent may carry a full ProductDetail, a list to page through and a show type. The
		// list is only adopted when non-null; otherwise the field initializer's empty list stays.
		productEntity = (ProductDetail) getIntent().getSerializableExtra(
				"productEntity");
		if (getIntent().getSerializableExtra("productList") != null) {
			productList = (List<ProductDetail>) getIntent()
					.getSerializableExtra("productList");
		}
		xShowType = getIntent().getStringExtra("xShowType");

		// A non-empty list needs the position of productEntity so the pager opens on it. An empty
		// list is replaced with a fresh one so initData can size and fill it.
		if (productList != null && productList.size() > 0) {
			currentProductIndex = getIndexById(productList);
		} else {
			productList = new ArrayList<ProductDetail>();
		}
		// findView must run before initData, which wires the views it binds. Both must run before
		// initProductDetail, which calls notifyDataSetChanged on the adapter that initData
		// creates.
		findView();
		initData();

		// With a product in hand, the header is filled at once from it and then refreshed from the
		// server; comments are only requested for public products.
		if (productEntity != null) {
			initProductDetail(productEntity);
			init(productEntity); // 请求服务器数据
			if (productEntity.isPublic()) {
				ServerApi.requestDiscussList(handler,
						productEntity.productId);
			}
		} else {
			// Without a product only its id is known, so detail and comments are both requested
			// whatever the visibility.
			productId = getIntent().getIntExtra("productId", -1);
			ServerApi.requestImageDetail(handler, String.valueOf(productId));
			ServerApi.requestDiscussList(handler, String.valueOf(productId));
		}
		commentListView.setOnTouchListener(new DiscussEditTouchListener(this));

	}

	// ------------------评论----------------------------
	AutoLoadMoreListView commentListView;
	SwipeRefreshLayout mSwipeRefreshLayout;
	LinearLayout discuss_edit_layout;
	PasteEditText edit_discuss;
	Button btn_send_discuss;
	private RelativeLayout edittext_layout;
	ImageView btnMore;
	EmojiDiscussGridView emojiDiscussGridView;
	ImageDiscussGridView imageDiscussGridView;
	private ImageView iv_emoticons;

	View image_msg_layout;
	private LinearLayout layout_praise;
	private LinearLayout layout_unpraise;
	private LinearLayout layout_share;
	private LinearLayout layout_discuss;
	private LinearLayout layout_twice_edit;
	private ImageView iv_praise;
	private ImageView iv_unpraise;
	TextView tv_praise;
	TextView tv_unpraise;
	private TextView tv_share;
	private TextView tv_discuss;

	private TextView tv_twice_edit;
	private ImageView iv_twice_edit;

	// -------------头部图片信息--------------
	private View headDetailView;
	MyViewPager preview_image_pager;
	// -------------------------------------
	private TextView tv_username;
	ImageView iv_user;
	private TextView tv_description;
	private TextView tv_machine;
	private TextView tv_createdwhen;
	private View image_msg_layout2;
	private View like_layout;
	private LinearLayout like_user_layout;
	private TextView tv_more_praise;
	View tv_hotdiscuss;
	LinearLayout hot_discuss_layout;

	private View label_msg_layout;
	private LinearLayout label_layout;
	List<DiscussEntity> discussList;

	/**
	 * 首先寻找控件.
	 */
	private void findView() {
		commentListView = (AutoLoadMoreListView) findViewById(R.id.image_comment_listView);
		mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
		// The comment list and its pull-to-refresh container report to this activity through
		// loadMoreData and onRefresh.
		SwipeRefreshHelper.initSwipeRefreshLayout(mSwipeRefreshLayout);
		commentListView.setOnLoadMoreDataListener(this);
		mSwipeRefreshLayout.setOnRefreshListener(this);
		discuss_edit_layout = (LinearLayout) findViewById(R.id.discuss_layout);
		edit_discuss = (PasteEditText) findViewById(R.id.edit_discuss);
		btn_send_discuss = (Button) findViewById(R.id.btn_send_discuss);
		edittext_layout = (RelativeLayout) findViewById(R.id.edittext_layout);
		emojiDiscussGridView = (EmojiDiscussGridView) findViewById(R.id.emojiDiscussGridView);
		imageDiscussGridView = (ImageDiscussGridView) findViewById(R.id.imageDiscussGridView);
		iv_emoticons = (ImageView) findViewById(R.id.iv_emoticons);
		btnMore = (ImageView) findViewById(R.id.btn_more);
		edittext_layout.setBackgroundResource(R.drawable.input_bar_bg_normal);
		edittext_layout.requestFocus();

		image_msg_layout = findViewById(R.id.image_msg_layout);
		layout_praise = (LinearLayout) findViewById(R.id.layout_praise);
		layout_unpraise = (LinearLayout) findViewById(R.id.layout_unpraise);
		layout_share = (LinearLayout) findViewById(R.id.layout_share);
		layout_discuss = (LinearLayout) findViewById(R.id.layout_discuss);
		layout_twice_edit = (LinearLayout) findViewById(R.id.layout_twice_edit);
		iv_praise = (ImageView) findViewById(R.id.iv_praise);
		iv_unpraise = (ImageView) findViewById(R.id.iv_unpraise);
		tv_praise = (TextView) findViewById(R.id.tv_praise);
		tv_unpraise = (TextView) findViewById(R.id.tv_unpraise);
		tv_share = (TextView) findViewById(R.id.tv_share);
		tv_discuss = (TextView) findViewById(R.id.tv_discuss);

		tv_twice_edit = (TextView) findViewById(R.id.tv_twice_edit);
		iv_twice_edit = (ImageView) findViewById(R.id.iv_twice_edit);

		// 构建头部图片详情View
		headDetailView = getLayoutInflater().inflate(
				R.layout.header_product_detail, null);
		preview_image_pager = (MyViewPager) headDetailView
				.findViewById(R.id.preview_image_pager);
		// The pager is made square at full screen width, for example 1080 by 1080 pixels on a
		// 1080-pixel-wide screen. The cast requires its parent in the header layout to be a
		// RelativeLayout.
		RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) preview_image_pager
				.getLayoutParams();
		p.width = AppConstants.mScreenWidth;
		p.height = AppConstants.mScreenWidth;
		preview_image_pager.setLayoutParams(p);

		// Header widgets are looked up in headDetailView, not the activity, because they live in
		// the list header that initData adds.
		tv_username = (TextView) headDetailView.findViewById(R.id.tv_username);
		iv_user = (ImageView) headDetailView.findViewById(R.id.iv_user);

		tv_description = (TextView) headDetailView
				.findViewById(R.id.tv_description);
		tv_machine = (TextView) headDetailView.findViewById(R.id.tv_machine);
		tv_createdwhen = (TextView) headDetailView
				.findViewById(R.id.tv_createdwhen);
		image_msg_layout2 = headDetailView.findViewById(R.id.image_msg_layout2);
		like_layout = headDetailView.findViewById(R.id.like_layout);
		like_user_layout = (LinearLayout) headDetailView
				.findViewById(R.id.like_user_layout);
		tv_more_praise = (TextView) headDetailView
				.findViewById(R.id.tv_more_praise);
		tv_hotdiscuss = headDetailView.findViewById(R.id.tv_hotdiscuss);
		hot_discuss_layout = (LinearLayout) headDetailView
				.findViewById(R.id.hot_discuss_layout);

		label_msg_layout = headDetailView.findViewById(R.id.label_msg_layout);
		label_layout = (LinearLayout) headDetailView
				.findViewById(R.id.label_layout);

		// 设置监听事件
		tv_more_praise.setOnClickListener(this);
		// All of these views, header ones included, go to onClick, which dispatches by view id.
		iv_user.setOnClickListener(this);
		layout_praise.setOnClickListener(this);
		layout_unpraise.setOnClickListener(this);
		layout_share.setOnClickListener(this);
		layout_discuss.setOnClickListener(this);
		layout_twice_edit.setOnClickListener(this);
		btn_send_discuss.setOnClickListener(this);
	}

	private void initData() {

		// The pager needs at least one item, so a lone product becomes a one-element list; with
		// neither a list nor a product the pager stays empty.
		if (productList.size() <= 0 && productEntity != null) {
			productList.add(productEntity);
		}

		// 设置图片
		preview_image_pager
				.setAdapter(new ImagePagerAdapter(this, productList));
		// Page changes and single taps are handled by ProductPageChangeListener and
		// ProductSingleTouchListener, both built over this activity.
		preview_image_pager.setCurrentItem(currentProductIndex);
		preview_image_pager
				.setOnPageChangeListener(new ProductPageChangeListener(this));
		preview_image_pager
				.setOnSingleTouchListener(new ProductSingleTouchListener(this));

		// ---------------初始化 评论------------------
		commentListView.addHeaderView(headDetailView);
		// The footer reuses another layout as a spacer: its image view gets a fixed 20-pixel width
		// and a height from DipUtil.getSizeOfDip for 50.
		View footerView = getLayoutInflater().inflate(
				R.layout.header_xshow_list, null);
		footerView.setBackgroundResource(R.color.activity_bg);
		footerView.findViewById(R.id.imageView).setLayoutParams(
				new LinearLayout.LayoutParams(20, (int) DipUtil.getSizeOfDip(
						ProductDetailActivity.this, 50)));
		commentListView.addFooterView(footerView);
		// discussList starts empty and is handed to DiscussAdapter, which is also given a
		// DiscussReplyCallback built over this activity.
		discussList = new ArrayList<DiscussEntity>();
		adapter = new DiscussAdapter(ProductDetailActivity.this, discussList,
				new DiscussReplyCallback(this));
		commentListView.setAdapter(adapter);
		// Runs after the adapter exists, so the public or private choice reaches the adapter too.
		switchPublicState();
		edit_discuss.addTextChangedListener(new DiscussInputWatcher(this));
		emojiDiscussGridView.setEmojiSelectDiscussListener(this);
		imageDiscussGridView.setEmojiSelectDiscussListener(this);
	}

	/**
	 * 切换公开非公开视图
	 */
	final void switchPublicState() {
		// Does nothing while productEntity is null. The adapter checks let it be called even
		// before initData has built the adapter.
		if (productEntity != null) {
			if (productEntity.isPublic()) {
				image_msg_layout2.setVisibility(View.VISIBLE);
				if (adapter != null)
					adapter.dismissData(false);
			} else {
				image_msg_layout2.setVisibility(View.GONE);
				if (adapter != null)
					adapter.dismissData(true);
			}
		}
	}

	/**
	 * 初始化产品与相关评论
	 * 
	 * @param entity
	 */
	final void init(ProductDetail entity) {
		// Only issues requests; nothing on screen changes in this method.
		if (entity != null) {
			ServerApi.requestImageDetail(handler, entity.productId);
			if (entity.isPublic()) {
				ServerApi.requestDiscussList(handler, entity.productId);
			}
		}
	}

	/**
	 * 初始化产品内容
	 * 
	 * @param entity
	 */
	final void initProductDetail(ProductDetail entity) {
		if (entity != null) {
			// Show type "6" hides the diy_everywhere view and the edit icon and turns the edit
			// button into a white-text custom button. Any other value, including null, restores
			// the photo-edit look.
			if (!StringUtils.isEmpty(xShowType) && xShowType.equals("6")) {
				findViewById(R.id.diy_everywhere).setVisibility(View.GONE);
				iv_twice_edit.setVisibility(View.GONE);
				layout_twice_edit
						.setBackgroundResource(R.drawable.edit_action_custom_bg_btn);
				tv_twice_edit.setTextColor(getResources().getColor(
						R.color.white));
				tv_twice_edit.setText("定制手绘");
			} else {
				findViewById(R.id.diy_everywhere).setVisibility(View.VISIBLE);
				iv_twice_edit.setVisibility(View.VISIBLE);
				layout_twice_edit
						.setBackgroundResource(R.drawable.edit_action_bg_btn);
				tv_twice_edit.setTextColor(getResources().getColorStateList(
						R.color.black666_red_font_color));
				tv_twice_edit.setText("P图");
			}
			tv_createdwhen.setText(StringUtils.getDate(entity.createdWhen));
			setPraiseState(entity.hasZ(), entity.hasC());
			// Painter products hide the edit label even when the branch above made it visible.
			if (entity.getPublicType() == Constants.VisibilityScope.painter_iv) {
				tv_twice_edit.setVisibility(View.GONE);
			}
			// 赞
			tv_praise.setText(StringUtils.getNum(entity.praiseCount));
			tv_unpraise.setText(StringUtils.getNum(entity.stampCount));// 印
			tv_share.setText(StringUtils.getNum(entity.shareCount));// 分享
			tv_discuss.setText(StringUtils.getNum(entity.discussCount));// 留言

			tv_username.setText(entity.nickName);
			tv_description.setText(entity.description);

			// Description margins scale with the screen. On a 1080-pixel screen the right margin
			// is 135 and the left is 135 minus comm_space_tb. The margins are changed on the
			// existing params object, without a new setLayoutParams call.
			LinearLayout.LayoutParams discussParams = (LinearLayout.LayoutParams) tv_description
					.getLayoutParams();
			int tb_margin = getResources().getDimensionPixelSize(
					R.dimen.comm_space_tb);
			discussParams.setMargins(AppConstants.mScreenWidth / 8 - tb_margin,
					0, AppConstants.mScreenWidth / 8, 0);// left top right
															// bottom
			if (!StringUtils.isEmpty(entity.machine)) {
				tv_machine.setVisibility(View.VISIBLE);
				tv_machine.setText("来自：" + entity.machine);
				// The machine label gets a right inset equal to the description's left margin.
				RelativeLayout.LayoutParams labelParams = (RelativeLayout.LayoutParams) tv_machine
						.getLayoutParams();// 返回的是父控件的布局参数
				labelParams.setMargins(0, 0, AppConstants.mScreenWidth / 8
						- tb_margin, 0);
			} else
				tv_machine.setVisibility(View.GONE);

			// Labels are rebuilt from scratch on each call, and each label TextView gets its own
			// SearchTagClickListener. A null array hides the section; an empty array shows it with
			// no labels.
			if (entity.getProductLabels() != null) {
				label_msg_layout.setVisibility(View.VISIBLE);
				label_layout.removeAllViews();
				for (int i = 0, len = entity.getProductLabels().length; i < len; i++) {
					TextView view = new TextView(this);
					view.setText(entity.getProductLabels()[i]);
					view.setGravity(Gravity.CENTER_HORIZONTAL
							| Gravity.CENTER_VERTICAL);
					view.setPadding(12, 0, 0, 0);
					view.setTextSize(12);
					view.setTextColor(this.getResources().getColor(
							R.color.label_text_color));
					label_layout.addView(view);
					view.setOnClickListener(new SearchTagClickListener(this));
				}
			} else {
				label_msg_layout.setVisibility(View.GONE);
			}
			// Refreshes the list so the header changes are laid out; this needs the adapter from
			// initData.
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 设置印赞状态
	 * 
	 * @param hasZ
	 * @param hasC
	 */
	final void setPraiseState(boolean hasZ, boolean hasC) {
		// A praised product shows the grey icon and disables the praise button, so it cannot be
		// praised twice. The stamp side only changes its look and stays clickable.
		if (hasZ) {
			iv_praise.setImageResource(R.drawable.praise_detail_btn_grey);
			tv_praise
					.setTextColor(getResources().getColorStateList(
							R.color.red_black999_font_color));
			layout_praise.setEnabled(false);
		} else {
			iv_praise.setImageResource(R.drawable.praise_detail_btn);
			tv_praise
					.setTextColor(getResources().getColorStateList(
							R.color.black666_red_font_color));
			layout_praise.setEnabled(true);
		}
		if (hasC) {
			iv_unpraise.setImageResource(R.drawable.unpraise_detail_btn_grey);
			tv_unpraise
					.setTextColor(getResources().getColorStateList(
							R.color.red_black999_font_color));

		} else {
			iv_unpraise.setImageResource(R.drawable.unpraise_detail_btn);
			tv_unpraise
					.setTextColor(getResources().getColorStateList(
							R.color.black666_red_font_color));
		}
	}

	/**
	 * 初始化热门评论
	 * 
	 * @param layout
	 * @param hotList
	 */
	final void initHotDiscuss(LinearLayout layout, List<DiscussEntity> hotList) {
		// Appends one row per hot comment to layout without removing existing children, preceded
		// by a single divider when the list is non-empty. A null or empty list adds nothing.
		DiscussEntity entity = null;
		for (int i = 0; hotList != null && i < hotList.size(); i++) {
			if (i == 0) {
				ImageView imageView = new ImageView(ProductDetailActivity.this);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT);
				imageView.setLayoutParams(params);
				imageView
						.setBackgroundResource(android.R.drawable.divider_horizontal_bright);
				layout.addView(imageView);
			}
			entity = hotList.get(i);
			View itemView = getLayoutInflater().inflate(
					R.layout.item_discuss_hot, null);

			ImageView iv_user = (ImageView) itemView.findViewById(R.id.iv_user);
			TextView tv_username = (TextView) itemView
					.findViewById(R.id.tv_username);
			TextView tv_time = (TextView) itemView.findViewById(R.id.tv_time);
			ImageView iv_discuss_image = (ImageView) itemView
					.findViewById(R.id.iv_discuss_image);
			TextView tv_content = (TextView) itemView
					.findViewById(R.id.tv_content);
			View praise_layout = itemView.findViewById(R.id.praise_layout);
			TextView tv_praise = (TextView) itemView
					.findViewById(R.id.tv_praise);
			View discuss_layout = itemView.findViewById(R.id.discuss_layout);
			TextView tv_discuss = (TextView) itemView
					.findViewById(R.id.tv_discuss);

			imageLoader.displayImage(entity.headImageUrl, iv_user,
					getNormalOption());
			tv_username.setText(entity.nickName);
			tv_time.setText(StringUtils.getDate(entity.createdWhen));
			tv_praise.setText(entity.praises);
			tv_discuss.setText(entity.replys);

			layout.addView(itemView);

			// Content kind: 0 shows the text, 1 loads content as an image URL, 2 loads the
			// thumbnail, and any other value falls back to text.
			if (entity.type == 0) {// 文本
				tv_content.setVisibility(View.VISIBLE);
				iv_discuss_image.setVisibility(View.GONE);
				tv_content.setText(entity.content);
			} else if (entity.type == 1) {// 表情（显示图片）
				tv_content.setVisibility(View.GONE);
				iv_discuss_image.setVisibility(View.VISIBLE);
				imageLoader.displayImage(entity.content, iv_discuss_image,
						getNormalOption());
			} else if (entity.type == 2) {// 图片（显示缩略图）
				tv_content.setVisibility(View.GONE);
				iv_discuss_image.setVisibility(View.VISIBLE);
				imageLoader.displayImage(entity.thumbnail, iv_discuss_image,
						getNormalOption());
			} else {
				tv_content.setVisibility(View.VISIBLE);
				iv_discuss_image.setVisibility(View.GONE);
				tv_content.setText(entity.content);// 默认文本
			}

			// Each listener captures this row's entity object, so taps act on their own comment
			// even though the local entity is reassigned on every pass.
			iv_user.setOnClickListener(new DiscussUserHomeClickListener(this,
					entity));
			iv_discuss_image.setOnClickListener(new DiscussImageClickListener(
					this, entity));
			itemView.setOnClickListener(new DiscussDetailClickListener(this,
					entity));
			praise_layout
					.setOnClickListener(new DiscussLikeClickListener(this,
							entity));
			discuss_layout.setOnClickListener(new DiscussReplyClickListener(
					this, entity));
		}
	}

	/**
	 * 初始化印赞用户
	 * 
	 * @param praiseUserList
	 */
	final void initPraiseUserList(List<UserBrief> praiseUserList) {
		// With no likers, both the like section and its spacer are hidden; otherwise the avatar
		// row is rebuilt from scratch.
		if (praiseUserList != null && praiseUserList.size() > 0) {
			findViewById(R.id.like_space).setVisibility(View.VISIBLE);
			like_layout.setVisibility(View.VISIBLE);
			like_user_layout.removeAllViews();
			// Avatars are a ninth of the screen width, with a tenth of that as margin. On a
			// 1080-pixel screen this gives 120-pixel avatars, 12-pixel margins and a row height of
			// 120 + 24 = 144.
			int imageSize = AppConstants.mScreenWidth / 9;
			LinearLayout.LayoutParams params = null;
			ViewGroup.LayoutParams layoutParams = like_user_layout
					.getLayoutParams();
			layoutParams.height = imageSize + imageSize / 5;
			like_user_layout.setLayoutParams(layoutParams);

			RoundImageView imageView = null;
			for (int i = 0; i < praiseUserList.size(); i++) {
				UserBrief user = praiseUserList.get(i);
				imageView = new RoundImageView(ProductDetailActivity.this);
				params = new LinearLayout.LayoutParams(imageSize, imageSize);
				params.setMargins(imageSize / 10, imageSize / 10,
						imageSize / 10, imageSize / 10);
				imageView.setLayoutParams(params);
				imageLoader.displayImage(user.headImageUrl, imageView,
						getNormalOption());
				like_user_layout.addView(imageView);
				// The UserBrief is stored as the view tag, next to the DiscussUserClickListener
				// set on the same view.
				imageView.setTag(user);
				imageView
						.setOnClickListener(new DiscussUserClickListener(this));
			}
			adapter.notifyDataSetChanged();
		} else {
			like_layout.setVisibility(View.GONE);
			findViewById(R.id.like_space).setVisibility(View.GONE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Album results resolve the returned Uri to a file path. Camera results without data fall
		// back to the path saved earlier in takePhoto. Any other request code leaves path null,
		// and nothing happens.
		String path = null;
		Bitmap bmp = null;
		switch (requestCode) {
		case Constants.RequestCodes.ALBUM_REQUEST: // 本地相册
			if (data != null)
				path = PhotoUtils.getUriPath(ProductDetailActivity.this,
						data.getData());
			break;
		case Constants.RequestCodes.TAKE_PHOTO_REQUEST:
			if (data != null && data.getData() != null) {
				Uri uri = data.getData();
				if (uri != null) {
					path = PhotoUtils.getUriPath(this, uri);
				} else {
					uri = Uri.parse(MediaStore.Images.Media.insertImage(
							getContentResolver(),
							(Bitmap) data.getExtras().get("data"), null, null));
					path = PhotoUtils.getUriPath(this, uri);
				}
			} else {
				path = takePhoto;
			}
			break;
		}
		if (!StringUtils.isEmpty(path)) {
			File file = new File(path);
			if (file.exists()) {
				// The file at path is copied under a newly generated name into the send-image
				// directory before decoding.
				progressDialog = new CenterProgressDialog(ProductDetailActivity.this,true);
				String dir = StorageUtils.DIR_DIYIMAGE_SENDIMAGE;
				String name = FileNames.getFileName();

				ZipUtils.copyFile(file.getAbsolutePath(), dir + name);
				if (file.exists()) {
					// The decode takes two passes: the first, with inJustDecodeBounds, only reads
					// the size, and the second decodes with the sample size chosen from it.
					BitmapFactory.Options options = new BitmapFactory.Options();
					// 采样率: 用来对原始图片进行缩放，以符合手机屏幕大小
					options.inJustDecodeBounds = true;//只取得图片的尺寸
					bmp = BitmapFactory.decodeFile(path, options);
					int windowW = AppConstants.mScreenWidth * 3 /5;// 窗口为屏幕宽度的3/5
					// Sample size is the longer side divided by windowW. With a 1080 screen,
					// windowW is 648: a 4000 x 3000 photo gives 4000 / 648 = 6, while a 500 x 400
					// image is under 648 on both sides and keeps 1. Whenever either side reaches
					// windowW the longer side does too, so the chosen value is at least 1;
					// BitmapFactory may round it down to a power of two.
					int sampleSize = options.outHeight >= options.outWidth ? options.outHeight/ windowW : options.outWidth / windowW;
					options.inSampleSize = options.outHeight >= windowW ||options.outWidth >= windowW ? sampleSize : 1;
					options.inJustDecodeBounds = false;//不再是仅仅取样但不解码
					bmp = BitmapFactory.decodeFile(path, options);
					// The decoded bitmap is rotated by the degree PhotoUtils reads from the
					// original file before it is saved.
					int digree = PhotoUtils.readPictureDegree(file
							.getAbsolutePath());
					bmp = PhotoUtils.rotaingImageView(digree, bmp);
					// The upload sends the file at dir + name, the same path the copy targeted and
					// where the scaled, rotated JPEG is saved.
					File dirFile = new File(dir + name);
					PhotoUtils.saveBitmap2File(bmp, dir, name,
							Bitmap.CompressFormat.JPEG);
					ServerApi.uploadImageRUrl(handler, dirFile);
				}
			}
		}
	}

	@Override
	public void onLocalChoosed(boolean isCapture, String path) {
		// A capture only records the path, which onActivityResult uses once the camera returns. A
		// picked file is uploaded at once, without the scaling and rotation done there.
		if (isCapture) {
			takePhoto = path;
		} else {
			progressDialog = new CenterProgressDialog(ProductDetailActivity.this,true);
			ServerApi.uploadImageRUrl(handler, new File(path));
		}
	}

	private void showOtherPopupWindow() {
		// A new dialog is built on each opening and replaces the field that topRightClick checks
		// to close an open menu.
		dialog = new TitleMenuDialog(this);
		dialog.initView(otherMenuItems);
		dialog.show();
		dialog.setOnMenuItemClickListener(new ProductMenuItemListener(this));
	}

	private void showOwnPopupWindow() {
		if (productEntity.isPublic()) {
			// ownMenuItems is a shared field, so its first entry is rewritten on every open to match
			// the current visibility.
			ownMenuItems[0] = "仅自己可见";
		} else {
			ownMenuItems[0] = "所有人可见";
		}
		dialog = new TitleMenuDialog(this);
		dialog.initView(ownMenuItems);
		dialog.show();
		dialog.setOnMenuItemClickListener(new PublicStateMenuListener(this));
	}

	@Override
	public void topRightClick(View view) {
		super.topRightClick(view);
		// The menu needs the product to know its owner, so nothing happens until productEntity is
		// set.
		if (productEntity == null)
			return;
		// A tap while the menu is open closes it. Otherwise a logged-in user whose userId matches
		// the product's gets ownMenuItems, and everyone else gets otherMenuItems.
		if (dialog != null) {
			if (dialog.isShowing())
				dialog.dismiss();
			else {
				if (LoginManager.getinstance().hasLogin()
						&& AppConstants.userMsgEntity.userId
								.equals(productEntity.userId)) {
					showOwnPopupWindow();
				} else {
					showOtherPopupWindow();
				}
			}
		} else {
			if (LoginManager.getinstance().hasLogin()
					&& AppConstants.userMsgEntity.userId
							.equals(productEntity.userId)) {
				showOwnPopupWindow();
			} else {
				showOtherPopupWindow();
			}
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		// Painter products open PainterHomeActivity and all others open UserHomeActivity, both
		// with the owner's id as discussUserId.
		case R.id.iv_user: // 用户头像
			if (productEntity == null)
				break;
			if (productEntity.getPublicType() == Constants.VisibilityScope.painter_iv) {
				intent = new Intent(this, PainterHomeActivity.class);
				intent.putExtra("discussUserId", productEntity.userId);
				ActivityUtils.start(this, intent);
			} else {
				intent = new Intent(this, UserHomeActivity.class);
				intent.putExtra("discussUserId", productEntity.userId);
				ActivityUtils.start(this, intent);
			}
			break;
		case R.id.btn_send_discuss: // 发表评论
			// Empty input only shows a toast. Text goes either to the product as a type-0 comment
			// or, in reply mode, to discussId for receiveUserId, after which the editor closes.
			// Either way the input is cleared and product mode is restored.
			String content = edit_discuss.getText().toString();
			if (StringUtils.isEmpty(content)) {
				ToastUtils.showShort("还没输入任何评论哦");
				break;
			}
			if (discussProduct) {
				discussSubmitEntity = new DiscussSubmitEntity();
				discussSubmitEntity.type = 0;// 文本
				discussSubmitEntity.content = content;
				ServerApi.requestDiscussProduct(handler, productEntity.productId,discussSubmitEntity);
			} else {
				ServerApi.requestDiscussReply(handler,
						String.valueOf(discussId),
						String.valueOf(receiveUserId), content);
				showEditLayout(false, false);
			}
			edit_discuss.setText("");
			edit_discuss.setHint("");
			discussProduct = true;
			break;
		case R.id.layout_praise: // 顶
			if (productEntity == null)
				break;
			// Praise and stamp both use requestPraiseProduct, with 0 for praise and 1 for stamp.
			ServerApi.requestPraiseProduct(handler, productEntity.productId, 0);
			break;
		case R.id.layout_unpraise: // 印
			if (productEntity == null)
				break;
			ServerApi.requestPraiseProduct(handler, productEntity.productId, 1);
			break;
		case R.id.layout_share: // 分享
			if (productEntity == null)
				break;
			// Sharing only proceeds when the picture is already in the image loader's disk cache.
			// It records type 5 and the product id in the shared AppConstants.imageMsgEntity,
			// reports the share, and opens ShareContentDialog with the cached file.
			File imageFile = imageLoader.getDiskCache().get(productEntity.url);
			if (imageFile.exists()) {
				AppConstants.imageMsgEntity.type = String
						.valueOf(5);
				AppConstants.imageMsgEntity.productId = String
						.valueOf(productEntity.productId);
				ImageMessage message = new ImageMessage();
				message.type = String.valueOf(5);
				message.productId = productEntity.productId;
				ServerApi.requestShare(message);
				new ShareContentDialog(ProductDetailActivity.this).init(
						imageFile, message, false);
			}
			break;
		case R.id.layout_discuss: // 留言
			// Slides in the editor with the keyboard and makes sure the text goes to the product.
			showEditLayout(true, true);
			discussProduct = true;
			break;
		case R.id.layout_twice_edit:// P图
			// Show type "6" opens PersonalTailorActivity before any product check.
			if (!StringUtils.isEmpty(xShowType) && xShowType.equals("6")) {// 定制手绘
				ActivityUtils.start(this, PersonalTailorActivity.class);
				break;
			}
			if (productEntity == null)
				break;
			File file = imageLoader.getDiskCache().get(productEntity.url);// 图片加载前要确保imageloat加载过该照片
			// Editing also needs the cached file. The shared message gets type 6, and the cached
			// path is handed to EditPhotoActivity as edit_prepare_path.
			if (file.exists()) {
				AppConstants.imageMsgEntity.type = String
						.valueOf(6);
				AppConstants.imageMsgEntity.productId = String
						.valueOf(productEntity.productId);
				intent = new Intent(this, EditPhotoActivity.class);
				intent.putExtra("edit_prepare_path", file.getAbsolutePath());
				ActivityUtils.start(this, intent);
			}
			break;
		case R.id.iv_preview_praise: // 预览顶图片
			ServerApi.requestPraiseProduct(handler, productEntity.productId, 0);
			break;
		case R.id.tv_more_praise:// 加载更多赞用户列表
			// MorePraiseListActivity receives the whole product, not only its id.
			intent = new Intent(ProductDetailActivity.this,
					MorePraiseListActivity.class);
			intent.putExtra("productEntity", productEntity);
			ActivityUtils.start(ProductDetailActivity.this, intent);
			break;
		default:
			break;
		}

	}

	private int getIndexById(List<ProductDetail> productList) {
		// Linear search comparing productId with equals against productEntity. It returns the
		// first match, or 0 when none matches, so the pager then opens on the first item.
		for (int i = 0; i < productList.size(); i++) {
			if (productList.get(i).productId.equals(productEntity.productId))
				return i;
		}
		return 0;
	}

	/**
	 * 改变评论面板,切换评论输入法
	 */
	final void showEditLayout(boolean isComment, boolean isShowInput) {
		// In reply mode only the send button shows; in product mode the more and emoji buttons
		// show and the send button is hidden.
		if (!discussProduct) { // 不显示
			btnMore.setVisibility(View.GONE);
			btn_send_discuss.setVisibility(View.VISIBLE);
			iv_emoticons.setVisibility(View.GONE);
		} else {
			btnMore.setVisibility(View.VISIBLE);
			btn_send_discuss.setVisibility(View.GONE);
			iv_emoticons.setVisibility(View.VISIBLE);
		}
		Animation animation = null;
		// When isComment is true, image_msg_layout slides out with DiscussEditAnimationListener.
		// Otherwise the editor slides out with ImageMsgAnimationListener, its text and hint are
		// cleared and both panels close. Each slide only runs if that layout is currently visible.
		if (isComment) { // 评论按钮点击效果
			if (image_msg_layout.getVisibility() == View.VISIBLE) {
				animation = AnimationUtils.loadAnimation(this,
						R.anim.push_left_out);
				animation
						.setAnimationListener(new DiscussEditAnimationListener(
								this));
				image_msg_layout.setAnimation(animation);
				image_msg_layout.setVisibility(View.GONE);
			}
		} else {
			if (discuss_edit_layout.getVisibility() == View.VISIBLE) {// 输入框
				animation = AnimationUtils.loadAnimation(this,
						R.anim.push_right_out);
				animation.setAnimationListener(new ImageMsgAnimationListener(
						this));
				discuss_edit_layout.setAnimation(animation);
				discuss_edit_layout.setVisibility(View.GONE);
			}
			edit_discuss.setText("");
			edit_discuss.setHint("");
			showEmotions(false);
			showMoreImage(false);
		}
		// When isShowInput is true, the editor takes focus and the keyboard opens; when false, the
		// keyboard closes.
		if (isShowInput) {
			edit_discuss.requestFocus();
			openKeyboard(edit_discuss);
		} else {
			closeKeyboard(edit_discuss);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		imageLoader.clearMemoryCache(); // 清除图片缓存
	}

	@Override
	protected void onDestroy() {
		// Asks AppManager to start MainHomeActivity before the activity is torn down, then drops
		// the product list reference.
		AppManager.getActivityManager().startActivity(this,
				MainHomeActivity.class);
		super.onDestroy();
		productList = null;
	}

	@Override
	public void onBackPressed() {
		// Back first closes the image panel, then the emoji panel, and only leaves the screen when
		// neither is showing.
		if (imageDiscussGridView.isShowing()) {
			showMoreImage(false);
		} else if (emojiDiscussGridView.isShowing()) {
			showEmotions(false);
		} else {
			super.onBackPressed();
		}
	}

	public void editClick(View view) {
		// Tapping the editor closes both panels.
		showMoreImage(false);
		showEmotions(false);
	}

	/**
	 * 表情
	 * 
	 * @param view
	 */
	public void emotionsClick(View view) {
		// The two panels are exclusive: opening one always closes the other, and tapping the open
		// one closes both.
		if (emojiDiscussGridView.isShowing()) {
			showEmotions(false);
			showMoreImage(false);
		} else {
			showEmotions(true);
			showMoreImage(false);
		}
	}

	/**
	 * 更多
	 * 
	 * @param view
	 */
	public void more(View view) {
		// Same toggle as emotionsClick, with the roles of the two panels swapped.
		if (imageDiscussGridView.isShowing()) {
			showMoreImage(false);
			showEmotions(false);
		} else {
			showMoreImage(true);
			showEmotions(false);
		}
	}

	final void showEmotions(boolean isShow) {
		// Opening closes the keyboard first and initialises the emoji grid each time it is shown;
		// the emoji icon follows the state.
		if (isShow) {
			closeKeyboard(edit_discuss);
			// 加载表情
			emojiDiscussGridView.init();
			emojiDiscussGridView.setVisibility(View.VISIBLE);
			iv_emoticons
					.setImageResource(R.drawable.chatting_biaoqing_btn_enable);
		} else {
			emojiDiscussGridView.setVisibility(View.GONE);
			iv_emoticons
					.setImageResource(R.drawable.chatting_biaoqing_btn_normal);
		}
	}

	final void showMoreImage(boolean isShow) {
		// Works like showEmotions but for the image grid, without an icon change.
		if (isShow) {
			closeKeyboard(edit_discuss);
			// 加载按钮
			imageDiscussGridView.init();
			imageDiscussGridView.setVisibility(View.VISIBLE);
		} else {
			imageDiscussGridView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onEmojiChoosed(int key, String skey) {
		// Emoji are only sent as product comments: type 1, with skey as content and the numeric
		// key as mrIds. In reply mode a chosen emoji is ignored.
		if (discussProduct) {
			discussSubmitEntity = new DiscussSubmitEntity();
			discussSubmitEntity.type = 1;// 表情
			discussSubmitEntity.content = skey;
			discussSubmitEntity.mrIds = String.valueOf(key);
			ServerApi.requestDiscussProduct(handler, productEntity.productId,
					discussSubmitEntity);
		}
	}

	@Override
	public void loadMoreData() {
		// Advances the page before the request, so pages run 2, 3 and on after a refresh. It reads
		// productEntity, so a product must already be loaded.
		isRefresh = false;
		isLoadMore = true;
		currentPage++;
		// 加载更多
		ServerApi.requestMoreDiscussList(handler, productEntity.productId,
				currentPage);
	}

	@Override
	public void onRefresh() {
		// Resets paging to the first page, re-requests detail (and, for public products, comments)
		// through init, and closes the editor.
		isRefresh = true;
		isLoadMore = false;
		currentPage = DEFAULT_PAGE;
		init(productEntity);
		showEditLayout(false, false);
	}

}
