/*
 * Shows one photo-editing request in detail and lets the user browse its source images, praise,
 * comment on it, and send their own edited image back as a reply. A header view holds the square
 * source pager, the poster's info, the reward status and its countdown. It sits above a load-more
 * list of submitted products, and a bottom bar switches between action buttons and a comment
 * editor with emoji and image panels. onCreate reads intent extras, binds the views and starts a
 * server request; every ServerApi call here reports back through handler. initDetail and initData
 * fill the header and wire the list once data exists; neither is called inside this class. The
 * fields discussProduct, productId, discussId and receiveUserId decide where the next comment
 * goes.
 */
package com.hh.loseface.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chatuidemo.widget.PasteEditText;
import com.hh.loseface.AppConstants;
import com.hh.loseface.adapter.PsProductAdapter;
import com.hh.loseface.adapter.PsSrcPagerAdapter;
import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.content.EmojiDiscussGridView;
import com.hh.loseface.content.ImageDiscussGridView;
import com.hh.loseface.lib.loadmore.AutoLoadMoreListView;
import com.hh.loseface.view.MyViewPager;
import com.hh.loseface.widget.ChoosePsDialog;
import com.hh.loseface.widget.CenterProgressDialog;
import com.hh.loseface.widget.TitleMenuDialog;
import com.rongc.dmx.R;

import listener.EmojiSelectDiscussListener;
import app.model.DiscussSubmitEntity;
import app.model.TopicInfo;
import app.model.TopicInfoPage;
import app.model.TopicItem;
import app.net.callback.ServerApi;
import app.util.ActivityUtils;
import app.util.Constants;
import app.util.DateUtil;
import app.util.DebugLog;
import app.util.DipUtil;
import app.util.FileNames;
import app.util.PhotoUtils;
import app.util.StorageUtils;
import app.util.StringUtils;
import app.util.SwipeRefreshHelper;
import app.util.ToastUtils;
import app.util.ViewLayoutHelper;
import app.util.ZipUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as the click listener for the header and bottom-bar views, and as the selection
 * callback for both comment panels.
 */
public class PsProductActivity extends BaseActivity implements
		View.OnClickListener, EmojiSelectDiscussListener {

	/**
	 * Zero-based index of the source image the pager opens on.
	 */
	private static final int DEFAULT_SRC_PAGE = 0;

	/**
	 * First page number sent to paged requests; paging here starts at 1.
	 */
	private static final int DEFAULT_STATE_PAGE = 1;

	/**
	 * Shown only in product-comment mode (discussProduct true); showEditLayout toggles it against
	 * btn_send_discuss.
	 */
	Button btnMore;

	private Button btn_ps_image;

	private Button btn_seek_ps;

	// 评论部分
	/** 底部布局 **/
	private LinearLayout ps_action_layout;

	/** 输入布局 **/
	private LinearLayout discuss_edit_layout;

	/** 评论框 **/
	PasteEditText edit_discuss;

	/**
	 * Visible only in reply mode, but onClick handles both modes when it is pressed.
	 */
	Button btn_send_discuss;

	/** 输入框包裹布局 **/
	private RelativeLayout edittext_layout;

	/**
	 * Both grids report picks back through this activity's EmojiSelectDiscussListener methods,
	 * registered in initData.
	 */
	EmojiDiscussGridView emojiDiscussGridView;
	ImageDiscussGridView imageDiscussGridView;

	private ImageView iv_emoticons;

	private View headView;

	private LinearLayout layout_praise;

	private LinearLayout layout_more;

	private LinearLayout layout_discuss;

	private TextView tv_praise;

	private TextView tv_discuss;

	private ImageView iv_praise;

	private ImageView mIvVipTag;

	private LinearLayout mLayoutTag;

	private LinearLayout layout_view;

	/**
	 * Sized in findView to a square as wide as the screen.
	 */
	MyViewPager preview_image_pager;

	ImageView tv_to_left;

	ImageView tv_to_right;

	private ImageView iv_user;

	private TextView tv_username;

	private TextView tv_ps_require;

	private TextView tv_time;

	private TextView tv_src_count;

	private TextView tv_price;

	private TextView tv_out_time;

	TextView header_tv_discuss_flag;
	ListView header_discuss_listview;
	AutoLoadMoreListView image_ps_listView;

	SwipeRefreshLayout mSwipeRefreshLayout;

	PsProductAdapter psProductAdapter;

	/**
	 * Page passed to requestPsList; starts at 1.
	 */
	int currentStatePage = DEFAULT_STATE_PAGE;

	/**
	 * Index into psSrcList of the source image on screen; moved by the arrow buttons, set by
	 * getCurrentSrcPage and read by openTryPsDialog.
	 */
	int currentSrcPage = DEFAULT_SRC_PAGE;

	boolean isRefresh = true;

	boolean isLoadMore;

	TopicInfoPage psSrcResponseEntity;

	List<TopicInfo> psSrcList = new ArrayList<TopicInfo>();

	TopicInfo psSrcEntity;

	List<TopicItem> psProductList = new ArrayList<TopicItem>();

	/**
	 * Intent extra; any non-zero value makes onCreate request the source list instead of the
	 * product list.
	 */
	private int currentState = 0;

	String joinId;

	/**
	 * Intent extra "position", -1 when absent; discussItem resets it to -1.
	 */
	int discussPosition;

	/**
	 * Target product for product comments, set by discussItem.
	 */
	String productId;

	String discussId;

	String receiveUserId;

	/**
	 * true sends the next text comment to productId via requestDiscussProduct; false sends it as a
	 * reply to discussId/receiveUserId. Reset to true after every send.
	 */
	boolean discussProduct = true;

	/**
	 * Rebuilt on each submission: type 0 for text, type 1 for an emoji with its image id in mrIds.
	 */
	DiscussSubmitEntity discussSubmitEntity;

	/**
	 * Created just before each image upload.
	 */
	CenterProgressDialog progressDialog;

	/**
	 * When true, a picked album image opens AlbumImgActivity instead of being uploaded; cleared
	 * after that one use.
	 */
	boolean isPsChoosed = false;

	/**
	 * Intent extra; makes the first initDetail call open the choose dialog once.
	 */
	private boolean openTryPs = false;

	/**
	 * Entries of the title-bar menu opened by topRightClick.
	 */
	private String[] itemArray = { "收藏" };

	/**
	 * Labels placed into the header tag layout, which setHeaderTagView keeps hidden.
	 */
	private String[] itemTextArray = { "搞笑", "萌", " 唯美" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView must come before findView, and findView before setHeaderTagView, because
		// mLayoutTag is bound in findView.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ps_product);
		initTitleBar(R.string.ps_image_det, R.drawable.back_btn, 0, 0, 0);

		currentState = getIntent().getIntExtra("currentState", 0);

		openTryPs = getIntent().getBooleanExtra("openTryPs", false);
		joinId = getIntent().getStringExtra("joinId");

		discussPosition = getIntent().getIntExtra("position", -1);

		// Adds 5 px of right padding to the title bar's right icon.
		iv_right.setPadding(0, 0, 5, 0);
		findView();
		setHeaderTagView();

		// With currentState 0 and no joinId, no request is sent and the screen stays empty.
		if (currentState != 0) {
			ServerApi.requestSrcPsList(handler, currentState);
		} else {
			if (joinId != null) {
				ServerApi.requestPsList(handler, joinId, currentStatePage);
			}
		}
	}

	/**
	 * Binds the activity views and the header views, sizes the header, adds the header and footer
	 * to the list, and registers click handling.
	 */
	private void findView() {
		image_ps_listView = (AutoLoadMoreListView) findViewById(R.id.image_ps_listView);
		mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
		SwipeRefreshHelper.initSwipeRefreshLayout(mSwipeRefreshLayout);

		ps_action_layout = (LinearLayout) findViewById(R.id.ps_action_layout);
		discuss_edit_layout = (LinearLayout) findViewById(R.id.discuss_layout);
		edit_discuss = (PasteEditText) findViewById(R.id.edit_discuss);
		btn_send_discuss = (Button) findViewById(R.id.btn_send_discuss);
		edittext_layout = (RelativeLayout) findViewById(R.id.edittext_layout);
		emojiDiscussGridView = (EmojiDiscussGridView) findViewById(R.id.emojiDiscussGridView);
		imageDiscussGridView = (ImageDiscussGridView) findViewById(R.id.imageDiscussGridView);
		iv_emoticons = (ImageView) findViewById(R.id.iv_emoticons);
		btnMore = (Button) findViewById(R.id.btn_more);

		edittext_layout.setBackgroundResource(R.drawable.input_bar_bg_normal);
		// Gives the input bar focus at start-up.
		edittext_layout.requestFocus();

		btn_ps_image = (Button) findViewById(R.id.btn_ps_image);
		btn_seek_ps = (Button) findViewById(R.id.btn_seek_ps);

		// The header is inflated with no parent; the list becomes its parent through addHeaderView
		// below.
		headView = getLayoutInflater().inflate(R.layout.header_seek_ps, null);
		View image_msg_layout = headView.findViewById(R.id.image_msg_layout);
		layout_praise = (LinearLayout) headView.findViewById(R.id.layout_praise);
		layout_more = (LinearLayout) headView.findViewById(R.id.layout_more);
		layout_discuss = (LinearLayout) headView
				.findViewById(R.id.layout_discuss);

		tv_praise = (TextView) headView.findViewById(R.id.tv_praise);
		tv_discuss = (TextView) headView.findViewById(R.id.tv_discuss);
		iv_praise = (ImageView) headView.findViewById(R.id.iv_praise);

		mIvVipTag = (ImageView) headView.findViewById(R.id.iv_vip_tag);
		mLayoutTag = (LinearLayout) headView.findViewById(R.id.layout_tag);
		layout_view = (LinearLayout) headView.findViewById(R.id.layout_view);
		preview_image_pager = (MyViewPager) headView
				.findViewById(R.id.preview_image_pager);
		// The pager's params are changed in place on the returned object, making it screen width
		// on both sides, e.g. 1080 × 1080.
		RelativeLayout.LayoutParams pager_params = (RelativeLayout.LayoutParams) preview_image_pager
				.getLayoutParams();
		pager_params.width = AppConstants.mScreenWidth;
		pager_params.height = AppConstants.mScreenWidth;

		tv_to_left = (ImageView) headView.findViewById(R.id.tv_to_left);
		tv_to_right = (ImageView) headView.findViewById(R.id.tv_to_right);

		iv_user = (ImageView) headView.findViewById(R.id.iv_user);
		tv_username = (TextView) headView.findViewById(R.id.tv_username);
		tv_ps_require = (TextView) headView.findViewById(R.id.tv_ps_require);
		tv_time = (TextView) headView.findViewById(R.id.tv_time);
		tv_src_count = (TextView) headView.findViewById(R.id.tv_src_count);
		tv_price = (TextView) headView.findViewById(R.id.tv_price);
		tv_out_time = (TextView) headView.findViewById(R.id.tv_out_time);

		header_tv_discuss_flag = (TextView) headView
				.findViewById(R.id.header_tv_discuss_flag);
		header_discuss_listview = (ListView) headView
				.findViewById(R.id.header_discuss_listview);

		tv_time_layout = headView.findViewById(R.id.tv_time_layout);
		tv_hour = (TextView) headView.findViewById(R.id.tv_hour);
		tv_min = (TextView) headView.findViewById(R.id.tv_min);
		tv_second = (TextView) headView.findViewById(R.id.tv_second);

		LinearLayout.LayoutParams name_params = (LinearLayout.LayoutParams) tv_ps_require
				.getLayoutParams();
		// Three quarters of the screen width, e.g. 1080 * 3 / 4 = 810 px; the next two blocks use
		// the same width.
		name_params.width = AppConstants.mScreenWidth * 3 / 4;
		tv_ps_require.setLayoutParams(name_params);

		LinearLayout.LayoutParams view_params = (LinearLayout.LayoutParams) layout_view
				.getLayoutParams();
		view_params.width = AppConstants.mScreenWidth * 3 / 4;
		layout_view.setLayoutParams(view_params);

		LinearLayout.LayoutParams image_params = (LinearLayout.LayoutParams) image_msg_layout
				.getLayoutParams();
		image_params.width = AppConstants.mScreenWidth * 3 / 4;
		image_msg_layout.setLayoutParams(image_params);

		iv_user.setOnClickListener(this);
		btn_ps_image.setOnClickListener(this);
		btn_seek_ps.setOnClickListener(this);
		tv_to_left.setOnClickListener(this);
		tv_to_right.setOnClickListener(this);
		btn_send_discuss.setOnClickListener(this);

		// Single taps on the pager go to PsProductTouchListener rather than onClick.
		preview_image_pager
				.setOnSingleTouchListener(new PsProductTouchListener(this));

		// Header and footer are added here, before initData calls setAdapter; older ListView
		// versions reject addHeaderView after an adapter is set.
		image_ps_listView.addHeaderView(headView);
		View footView = getLayoutInflater().inflate(
				R.layout.header_xshow_list, null);
		footView.setBackgroundResource(R.color.activity_bg);
		View hidden = footView.findViewById(R.id.imageView);
		// The footer's spacer is fixed at 20 px wide and 50 dp tall.
		hidden.setLayoutParams(new LinearLayout.LayoutParams(20, (int) DipUtil.getSizeOfDip(this, 50)));
		image_ps_listView.addFooterView(footView);

	}

	/**
	 * Fills the header from one source entity: avatar, text, counts, praise state and reward
	 * status. It then routes clicks, and opens the choose dialog if openTryPs is set.
	 */
	final void initDetail(final TopicInfo entity) {
		imageLoader.displayImage(entity.headImageUrl, iv_user,
				getNormalOption());
		tv_ps_require.setText(entity.description);
		tv_time.setText(StringUtils.getDate(entity.joinTime));
		// e.g. joinProducts 12 and joinUser 5 give "12楼/5人".
		tv_src_count.setText(new StringBuilder()
				.append(entity.joinProducts).append("楼/")
				.append(entity.joinUser).append("人").toString());
		tv_praise.setText(String.valueOf(entity.praiseCount));
		tv_discuss.setText(String.valueOf(entity.discussCount));
		tv_username.setText(entity.nickName);
		tv_price.setText("悬赏" + entity.price + "元");

		// Already praised: grey icon and a disabled layout, so onClick gets no second praise tap.
		if (entity.hasZ()) {
			iv_praise.setImageResource(R.drawable.praise_detail_btn_grey);
			tv_praise
					.setTextColor(getResources().getColorStateList(R.color.red_black999_font_color));
			layout_praise.setEnabled(false);
		} else {
			iv_praise.setImageResource(R.drawable.praise_detail_btn);
			tv_praise
					.setTextColor(getResources().getColorStateList(R.color.black999_red_font_color));
			layout_praise.setEnabled(true);
		}

		// Status precedence is timed out, then reward taken, then a live countdown only for a
		// price above 0. A price that is not numeric makes parseFloat throw.
		if (entity.timeOut()) {
			tv_out_time.setVisibility(View.VISIBLE);
			tv_time_layout.setVisibility(View.GONE);
			tv_out_time.setText("选赏超时，赏金已收回");
		} else if (entity.hasGet()) {
			tv_out_time.setVisibility(View.VISIBLE);
			tv_time_layout.setVisibility(View.GONE);
			tv_out_time.setText("悬赏完成");
		} else {
			if (!entity.timeOut() && Float.parseFloat(entity.price) > 0) {
				tv_out_time.setVisibility(View.GONE);
				tv_time_layout.setVisibility(View.VISIBLE);
				initTimeLayout(entity.joinTime, tv_hour, tv_min, tv_second);
			} else {
				tv_out_time.setVisibility(View.GONE);
				tv_time_layout.setVisibility(View.GONE);
			}
		}

		// The header's own discussion list is always hidden here.
		header_tv_discuss_flag.setVisibility(View.GONE);
		header_discuss_listview.setVisibility(View.GONE);

		mIvVipTag.setVisibility(View.INVISIBLE);
		// Discuss taps go to ProductSrcClickListener bound to this entity; praise and more go
		// through onClick.
		layout_discuss.setOnClickListener(new ProductSrcClickListener(this, entity));
		layout_praise.setOnClickListener(this);
		layout_more.setOnClickListener(this);

		// 打开pstask
		if (openTryPs) {
			openTryPsDialog();
			// Cleared so that later initDetail calls do not reopen the dialog.
			openTryPs = false;
		}

	}

	/**
	 * Each call builds a new source pager adapter over psList and restores currentSrcPage. It
	 * reattaches the page, touch, refresh and load-more listeners, and creates a new product
	 * adapter over the psProductList field rather than psList.
	 */
	final void initData(final List<TopicInfo> psList) {

		PsSrcPagerAdapter fragmentAdapter = new PsSrcPagerAdapter(this, psList);
		preview_image_pager.setAdapter(fragmentAdapter);
		preview_image_pager.setCurrentItem(currentSrcPage);
		preview_image_pager.setOnPageChangeListener(new PsSrcPageChangeListener(this, psList));
		image_ps_listView.setOnTouchListener(new PsDiscussEditTouchListener(this));
		mSwipeRefreshLayout.setOnRefreshListener(new PsSrcRefreshListener(this, psList));
		image_ps_listView.setOnLoadMoreDataListener(new PsLoadMoreListener(this));
		psProductAdapter = new PsProductAdapter(this, psProductList);
		image_ps_listView.setAdapter(psProductAdapter);
		psProductAdapter.setOnDiscussListener(new PsReplyCallback(this));

		edit_discuss.addTextChangedListener(new DiscussTextWatcher(this));
		emojiDiscussGridView.setEmojiSelectDiscussListener(this);
		imageDiscussGridView.setEmojiSelectDiscussListener(this);

	}

	/**
	 * Parses the creation time with DateUtil's yyyyMMddHHmmssS pattern into epoch millis. It then
	 * posts a CountdownRunnable on tv_hour so the countdown runs on the UI thread.
	 */
	@SuppressWarnings("deprecation")
	private void initTimeLayout(String createTime, TextView tv_hour,
			TextView tv_min, TextView tv_second) {
		DebugLog.i("倒计时：" + createTime);
		long startTime = DateUtil.format(createTime,
				DateUtil.formatStr_yyyyMMddHHmmssS).getTime();
		tv_hour.post(new CountdownRunnable(this, startTime, tv_hour, tv_min, tv_second));

	}

	/**
	 * Receives the results of every ServerApi request made in this class.
	 */
	Handler handler = new PsProductHandler(this);

	Handler completeHandler = new PsProductRefreshHandler(this);

	/**
	 * Countdown row and its three fields, bound in findView and shown only for an open, paid
	 * request.
	 */
	private View tv_time_layout;

	private TextView tv_hour;

	private TextView tv_min;

	private TextView tv_second;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_user:

			// psSrcEntity is not assigned in this class; until it is set, avatar taps do nothing.
			if (psSrcEntity != null) {
				Intent intent = new Intent(this, UserHomeActivity.class);
				intent.putExtra("discussUserId", psSrcEntity.userId);
				ActivityUtils.start(this, intent);
			}

			break;
		case R.id.btn_send_discuss:
			String commentContent = edit_discuss.getText().toString();
			// An empty comment shows a toast and returns without clearing anything.
			if (StringUtils.isEmpty(commentContent)) {
				ToastUtils.showShort("还没输入任何评论哦");
				return;
			}

			// 评论类型, 0:文字评论, 1:表情评论
			if (discussProduct) {
				discussSubmitEntity = new DiscussSubmitEntity();
				discussSubmitEntity.type = 0;
				discussSubmitEntity.content = commentContent;
				ServerApi.requestDiscussProduct(handler, productId,
						discussSubmitEntity);
			} else {

				// After a reply the editor closes; after a product comment it stays open.
				ServerApi.requestDiscussReply(handler, String.valueOf(discussId),
						String.valueOf(receiveUserId), commentContent);
				showEditLayout(false, false);
			}
			edit_discuss.setText("");
			edit_discuss.setHint("");
			// Every send returns the editor to product-comment mode.
			discussProduct = true;
			break;

		case R.id.layout_praise:

			if (psSrcEntity != null) {
				// Optimistic praise: the count and isZ flag change locally before the request
				// returns, and the layout is disabled to block repeats.
				if (!psSrcEntity.hasZ()) {
					psSrcEntity.praiseCount++;
					psSrcEntity.isZ = "1";
					ServerApi.requestPraiseProduct(handler, psSrcEntity.productId, 0);
					tv_praise.setText(String.valueOf(psSrcEntity.praiseCount));
					iv_praise.setImageResource(R.drawable.praise_detail_btn_grey);
					tv_praise
							.setTextColor(getResources().getColorStateList(R.color.red_black999_font_color));
					layout_praise.setEnabled(false);
				} else {
					ToastUtils.showShort("您已点过赞");
				}
			}

			break;

		case R.id.btn_ps_image:

			openTryPsDialog();

			break;

		case R.id.btn_seek_ps:
			ActivityUtils.start(this, new Intent(this, SeekPsActivity.class));

			break;

		case R.id.tv_to_right:
			// The right arrow stops at the last index, e.g. with 3 images it stops at index 2 and
			// shows a toast instead.
			if (psSrcList != null && currentSrcPage < psSrcList.size() - 1) {
				currentSrcPage++;
				preview_image_pager.setCurrentItem(currentSrcPage);
			} else {
				ToastUtils.showShort("亲，已经到头了，请赶紧上图吧");
			}
			break;

		case R.id.tv_to_left:
			if (psSrcList != null && currentSrcPage > 0) {
				currentSrcPage--;
				preview_image_pager.setCurrentItem(currentSrcPage);
			} else {
				ToastUtils.showShort("亲，已经到头了，请赶紧上图吧");

			}
			break;
		case R.id.layout_more:
			View popupView = getLayoutInflater().inflate(
					R.layout.popup_ps_more, null);
			int height = getResources().getDimensionPixelSize(
					R.dimen.ps_popup_height);
			int width = getResources().getDimensionPixelSize(
					R.dimen.ps_popup_width);
			final PopupWindow popupWindow = new PopupWindow(popupView, getResources().getDimensionPixelSize(
					R.dimen.ps_popup_width),
					height);
			// A background drawable is set so touches outside the popup can dismiss it.
			ColorDrawable dw = new ColorDrawable(0);
			popupWindow.setBackgroundDrawable(dw);
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
			popupWindow.setAnimationStyle(R.style.popup_lr_Animation);
			// An x offset of -width puts the popup left of the anchor; a y offset of -(height +
			// anchorHeight) / 2 centres it on the anchor. For example, height 120 and anchor
			// height 40 give -80, so the popup spans 40 px above to 80 px below the anchor's top,
			// and both centres sit 20 px below that top.
			popupWindow.showAsDropDown(v, -width,
					-(height + v.getHeight()) / 2);
			// Each item listener gets the popup window along with the activity.
			popupView.findViewById(R.id.layout_share).setOnClickListener(new ShareImageClickListener(this, popupWindow));
			popupView.findViewById(R.id.layout_download).setOnClickListener(new SaveImageClickListener(this, popupWindow));
			popupView.findViewById(R.id.layout_report).setOnClickListener(new ReportClickListener(this, popupWindow));
			break;
		}
	}

	/**
	 * Works only when the current source image is already in the image loader's disk cache;
	 * otherwise nothing happens and no message is shown.
	 */
	private void openTryPsDialog() {
		if (psSrcList != null && currentSrcPage < psSrcList.size()) {
			File cacheDir = imageLoader.getDiskCache().get(
					psSrcList.get(currentSrcPage).url);
			if (cacheDir.exists()) {
				final ChoosePsDialog choosePsDialog = new ChoosePsDialog(
						this);
				choosePsDialog.show();
				// One listener serves all four dialog entries and gets the cached source file and
				// the dialog.
				ChoosePsClickListener choosePsClickListener = new ChoosePsClickListener(this, cacheDir, choosePsDialog);
				choosePsDialog.getView()
						.findViewById(R.id.album_ps_layout)
						.setOnClickListener(choosePsClickListener);
				choosePsDialog.getView()
						.findViewById(R.id.theme_ps_layout)
						.setOnClickListener(choosePsClickListener);
				choosePsDialog.getView()
						.findViewById(R.id.edit_ps_layout)
						.setOnClickListener(choosePsClickListener);
				choosePsDialog.getView().findViewById(R.id.tv_cancel)
						.setOnClickListener(choosePsClickListener);
			}
		}
	}

	/**
	 * Camera output path recorded by onLocalChoosed(true); used when the camera result carries no
	 * data URI.
	 */
	private String takePhoto;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String picturePath = null;
		// Other request codes leave picturePath null, so nothing is uploaded.
		switch (requestCode) {
		case Constants.RequestCodes.ALBUM_REQUEST:
			//相册
			 if (data != null) {
	            picturePath = PhotoUtils.getUriPath(this, data.getData());
	        }
			 if (StringUtils.isEmpty(picturePath) || !new File(picturePath).exists()) {
				 return;
			 }
			 // In choose mode the album image goes to AlbumImgActivity and the upload below is
			 // skipped.
			 if (isPsChoosed) {
				 Intent intent = new Intent(this, AlbumImgActivity.class);
				 intent.putExtra("album_image_path", picturePath);
				 ActivityUtils.start(this, intent);
				 isPsChoosed = false;
				 return;
			 }
			break;
		case Constants.RequestCodes.TAKE_PHOTO_REQUEST:
			// 拍照
			if (data == null || data.getData() == null) {
				picturePath = takePhoto;
			}else {
				Uri selectedImage = data.getData();
	            if (selectedImage != null) {
	               picturePath = PhotoUtils.getUriPath(this, selectedImage);
	            } else {
	               Bundle extras = data.getExtras();
	               Bitmap bitmap = (Bitmap) extras.get("data");
	               String url = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null);
	               picturePath =  PhotoUtils.getUriPath(this, Uri.parse(url));
	            }
			}
			break;
		}
		// Upload pipeline: copy the picture into the send directory under a new name, read its
		// bounds, decode it scaled down, rotate it by its stored orientation, save it as JPEG
		// under that name, and upload the result.
		if (!StringUtils.isEmpty(picturePath)) {
			File file = new File(picturePath);
			if (file.exists()) {
					progressDialog = new CenterProgressDialog(
							this, true);
					// copy到文件目录
					StringBuilder targetPath = new StringBuilder(
							StorageUtils.DIR_DIYIMAGE_SENDIMAGE);
					String fileName = FileNames.getFileName();
					ZipUtils.copyFile(file.getAbsolutePath(), targetPath
							.append(fileName).toString());
					if (file.exists()) {
						BitmapFactory.Options options = new BitmapFactory.Options();
						options.inJustDecodeBounds = true;
						// With inJustDecodeBounds set this decode returns no bitmap and only fills
						// outWidth and outHeight.
						Bitmap b = BitmapFactory.decodeFile(picturePath, options);
						// The longer side is divided by 3/5 of the screen width using integer
						// division. For example, a 1080 px screen gives 648; a 4000×3000 photo is
						// wider than tall, so inSampleSize = 4000 / 648 = 6, and any side under
						// 648 keeps 1.
						int longPx = AppConstants.mScreenWidth * 3 / 5;
						int inSampleSize = 1;
						if (options.outHeight >= options.outWidth) {
							if (options.outHeight < longPx) {
								inSampleSize = 1;
							} else
								inSampleSize = options.outHeight / longPx;
						} else {
							if (options.outWidth < longPx) {
								inSampleSize = 1;
							} else
								inSampleSize = options.outWidth / longPx;
						}
						options.inSampleSize = inSampleSize;
						options.inJustDecodeBounds = false;
						b = BitmapFactory.decodeFile(picturePath, options);
						int degree = PhotoUtils.readPictureDegree(file
								.getAbsolutePath());
						b = PhotoUtils.rotaingImageView(degree, b);
						// Same path as the copy target, so the upload sends the file
						// saveBitmap2File writes under fileName.
						File file2 = new File(new StringBuilder(
								StorageUtils.DIR_DIYIMAGE_SENDIMAGE).append(fileName)
								.toString());
						PhotoUtils.saveBitmap2File(b,
								StorageUtils.DIR_DIYIMAGE_SENDIMAGE,
								fileName,
								Bitmap.CompressFormat.JPEG);
						ServerApi.uploadImageRUrl(handler, file2);
					}
				}
		}
	}

	/**
	 * A camera choice only stores the path and waits for onActivityResult; an album path is
	 * uploaded at once, without the resampling and rotation in onActivityResult.
	 */
	@Override
	public void onLocalChoosed(boolean isTakePhone, String path) {
		if (isTakePhone) {
			// 拍照
			takePhoto = path;
		} else {
				progressDialog = new CenterProgressDialog(this, true);
				File file = new File(path);
				ServerApi.uploadImageRUrl(handler, file);
		}
	}

	/**
	 * Emoji picks are sent only in product-comment mode; in reply mode they are ignored.
	 */
	@Override
	public void onEmojiChoosed(int imageId, String emojiText) {
		if (discussProduct) {
			discussSubmitEntity = new DiscussSubmitEntity();
			discussSubmitEntity.type = 1;
			discussSubmitEntity.content = emojiText;
			discussSubmitEntity.mrIds =String.valueOf(imageId);
			ServerApi.requestDiscussProduct(handler, productId,
					discussSubmitEntity);
		}
	}

	/**
	 * Back closes the image panel first, then the emoji panel, and only then leaves the activity.
	 */
	@Override
	public void onBackPressed() {
		if (imageDiscussGridView.isShowing()) {
			showMoreImage(false);
		} else if (emojiDiscussGridView.isShowing()) {
			showEmotions(false);
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Tapping the text field hides both panels.
	 */
	public void editClick(View view) {
		showMoreImage(false);
		showEmotions(false);
	}

	/**
	 * 显示或隐藏图标按钮页
	 */
	public void emotionsClick(View view) {
		if (emojiDiscussGridView.isShowing()) {
			showEmotions(false);
			showMoreImage(false);
		} else {
			showEmotions(true);
			showMoreImage(false);
		}
	}

	/**
	 * 显示或隐藏更多图片页
	 */
	public void more(View view) {
		if (imageDiscussGridView.isShowing()) {
			showMoreImage(false);
			showEmotions(false);
		} else {
			showMoreImage(true);
			showEmotions(false);
		}
	}

	/**
	 * The comment mode decides which buttons the bar shows. show swaps the editor in for the
	 * action bar; hiding also clears the text and hint and closes both panels. openKeyboard
	 * decides whether the keyboard opens or closes.
	 */
	final void showEditLayout(boolean show, boolean openKeyboard) {
		if (!discussProduct) {
			btnMore.setVisibility(View.GONE);
			btn_send_discuss.setVisibility(View.VISIBLE);
			iv_emoticons.setVisibility(View.GONE);
		} else {
			btnMore.setVisibility(View.VISIBLE);
			btn_send_discuss.setVisibility(View.GONE);
			iv_emoticons.setVisibility(View.VISIBLE);
		}
		if (show) {
			discuss_edit_layout.setVisibility(View.VISIBLE);
			ps_action_layout.setVisibility(View.GONE);

		} else {
			discuss_edit_layout.setVisibility(View.GONE);
			edit_discuss.setText("");
			edit_discuss.setHint("");
			showEmotions(false);
			showMoreImage(false);
			ps_action_layout.setVisibility(View.VISIBLE);

		}
		if (openKeyboard) {
			edit_discuss.requestFocus();
			openKeyboard(edit_discuss);
		} else
			closeKeyboard(edit_discuss);
	}

	/**
	 * 显示或隐藏图标按钮页
	 */
	final void showEmotions(boolean show) {
		if (show) {
			closeKeyboard(edit_discuss);
			emojiDiscussGridView.init();
			emojiDiscussGridView.setVisibility(View.VISIBLE);
			iv_emoticons.setImageResource(R.drawable.chatting_biaoqing_btn_enable);
		} else {
			emojiDiscussGridView.setVisibility(View.GONE);
			iv_emoticons.setImageResource(R.drawable.chatting_biaoqing_btn_normal);
		}
	}

	/**
	 * 显示或隐藏更多图片页
	 */
	final void showMoreImage(boolean show) {

		if (show) {
			closeKeyboard(edit_discuss);
			imageDiscussGridView.init();
			imageDiscussGridView.setVisibility(View.VISIBLE);
		} else {
			imageDiscussGridView.setVisibility(View.GONE);
		}
	}

	/**
	 * Position 0 is the header's source entity and needs psSrcEntity set. Any other position maps
	 * to psProductList[position - 1], e.g. position 3 is product index 2, and the list then
	 * scrolls to selection 4.
	 */
	final void discussItem(int position) {
		discussPosition = -1;
		if (position == 0) {
			replySrc = true;
			discussProduct = true;
			productId = psSrcEntity.productId;
			showEditLayout(true, false);
			ServerApi.requestMoreDiscussList(
					handler, psSrcEntity.productId, DEFAULT_STATE_PAGE);
		} else {
			replySrc = false;
			discussProduct = true;
			productId = psProductList.get(position - 1).productId;
			showEditLayout(true, false);
			int currentPage = DEFAULT_STATE_PAGE;
			// Product discussions are fetched only when the adapter has none cached for that
			// productId.
			if (psProductAdapter.getDiscussList(productId) == null) {
				ServerApi.requestMoreDiscussList(handler, productId,
						currentPage);
			}
			image_ps_listView.setSelection(position + 1);
		}
	}

	/**
	 * true when the open discussion belongs to the source entity (position 0).
	 */
	boolean replySrc = false;

	/**
	 * 设置header标签
	 */
	private void setHeaderTagView() {
		mLayoutTag.setVisibility(View.GONE);
		ViewLayoutHelper.addViewIntoLayout(mLayoutTag, itemTextArray, this);
	}

	/**
	 * Opens a one-entry menu; MenuItemClickListener handles the pick.
	 */
	@Override
	public void topRightClick(View v) {
		super.topRightClick(v);
		TitleMenuDialog titleMenuDialog = new TitleMenuDialog(this);
		titleMenuDialog.initView(itemArray);
		titleMenuDialog.show();
		titleMenuDialog.setOnMenuItemClickListener(new MenuItemClickListener(this));
	}

	/**
	 * Linear search of psSrcList by id. For ids [a, b, c], "c" sets and returns 2; when no id
	 * matches, the previous currentSrcPage is returned unchanged. An entry with a null id throws.
	 */
	final int getCurrentSrcPage(String id) {
		if (psSrcList != null && psSrcList.size() > 0) {
			for (int i = 0; i < psSrcList.size(); i++) {
				if (psSrcList.get(i).id.equals(id)) {
					currentSrcPage = i;
					break;
				}
			}
		}
		return currentSrcPage;
	}
}
