/*
 * Shows one circle's page: a header with cover, description, follow button and two tabs sits above
 * a single load-more list whose adapter swaps between the circle's products and its users. The
 * circle id comes from the "circleId" intent extra, and every ServerApi request passes the handler
 * field, so replies arrive through that Handler rather than returning to these methods. findView
 * must run before init, because init attaches the header and adapter to views that findView looks
 * up. Each tab keeps its own page counter and backing list, and EventBus refresh events re-request
 * the circle detail.
 */
package com.hh.loseface.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.CircleEntity;
import app.model.ProductDetail;
import app.model.UserAccountInfo;
import app.model.UserBrief;
import app.net.callback.ServerApi;
import app.util.AppSettings;
import app.util.StringUtils;
import app.util.SwipeRefreshHelper;

import com.hh.loseface.AppConstants;
import com.hh.loseface.adapter.CircleProductGridAdapter;
import com.hh.loseface.adapter.UserFansAdapter;
import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.lib.loadmore.AutoLoadMoreListView;
import com.hh.loseface.lib.loadmore.LoadMoreListener;
import com.hh.loseface.widget.TitleMenuDialog;
import com.rongc.dmx.R;

import de.greenrobot.event.EventBus;
import event.EventMessages;

import java.util.ArrayList;
import java.util.List;

public class CircleHomeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, LoadMoreListener {

	AutoLoadMoreListView circleHomeListView;
	List<ProductDetail> productLists;
	CircleProductGridAdapter circleProductAdapter;
	boolean sendMsg = false;
	private View headView;
	ImageView circle_home_cover;
	private RadioButton product_tab, msg_tab;
	boolean isProduct = true;
	private static final int DEFAULT_PAGE = 1;
	int currentProductPage = DEFAULT_PAGE;
	/**
	 * Mark whether the last request was a first-page refresh or a next-page load; refreshProduct
	 * and loadMoreData always set them as an opposite pair.
	 */
	boolean isRefresh = true, isLoadMore;
	SwipeRefreshLayout mSwipeRefreshLayout;
	CircleEntity circleEntity;
	Button btn_follow;
	private String circleId;
	int currentFansPage = DEFAULT_PAGE;
	List<UserBrief> userLists;
	UserFansAdapter circleUserAdapter;
	Button btn_submit;
	boolean isEditMode;
	UserAccountInfo userMsgEntity;
	private TextView tv_signature;
	boolean hasNormalInited, hasFansInited;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_home);
        initTitleBar(R.string.circle_detail, R.drawable.back_btn,
                R.drawable.more_right, 0, 0);
		// Passed unchanged to every request below, so a launch without the extra sends a null id.
		circleId = getIntent().getStringExtra("circleId");

		findView();
		init();
	}

	private void findView() {
		circleHomeListView = (AutoLoadMoreListView) findViewById(R.id.circleHomeListView);
		mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
		SwipeRefreshHelper.initSwipeRefreshLayout(mSwipeRefreshLayout);
		circleHomeListView.setOnLoadMoreDataListener(this);
		mSwipeRefreshLayout.setOnRefreshListener(this);
		btn_submit = (Button) findViewById(R.id.btn_submit);

		// Inflated without a parent so init can add it as a list header; the tab buttons, follow
		// button and description live inside it, not in the activity layout.
		headView = getLayoutInflater().inflate(R.layout.header_circle_home,
				null);
		circle_home_cover = (ImageView) headView
				.findViewById(R.id.user_home_cover);
		product_tab = (RadioButton) headView.findViewById(R.id.product_tab);
		msg_tab = (RadioButton) headView.findViewById(R.id.msg_tab);
		btn_follow = (Button) headView.findViewById(R.id.btn_follow);
		tv_signature = (TextView) headView.findViewById(R.id.tv_signature);
		// The cover keeps a 72:40 shape from the screen width, so on a 1080-pixel-wide screen its
		// height is 1080 * 40 / 72 = 600.
		circle_home_cover.setLayoutParams(new RelativeLayout.LayoutParams(
				AppConstants.mScreenWidth, AppConstants.mScreenWidth * 40 / 72));

		product_tab.setOnClickListener(this);
		msg_tab.setOnClickListener(this);
		btn_follow.setOnClickListener(this);
		btn_submit.setOnClickListener(this);
		// Registered here and unregistered in onDestroy, so onEventMainThread receives events for
		// the activity's whole lifetime.
		EventBus.getDefault().register(this);
	}

	private void init() {
		if (!hasNormalInited) {
			productLists = new ArrayList<ProductDetail>();
			userLists = new ArrayList<UserBrief>();
			circleProductAdapter = new CircleProductGridAdapter(this, productLists);
			// The header is added before setAdapter, the order that older ListView versions
			// require for header views.
			circleHomeListView.addHeaderView(headView);
			circleHomeListView.setAdapter(circleProductAdapter);
			// The detail and the first product page are requested together; users are fetched only
			// when the user tab is first opened.
			ServerApi.requestCircleDetail(handler, circleId);
			ServerApi.requestCircleProduct(handler, circleId,
					currentProductPage);
		}

	}

	/**
	 * Called by EventBus on the main thread; it re-fetches only the circle detail, and only when
	 * the event asks for a list refresh, leaving loaded pages untouched.
	 */
	public void onEventMainThread(EventMessages.RefreshCircleEvent event) {
		if (event.isRefreshList()) {
			ServerApi.requestCircleDetail(handler, circleId);
		}
	}

	/**
	 * Fills the header from a loaded circle; an empty description or name keeps the previous text.
	 * Tab labels carry the counts, so 12 images gives 作品(12).
	 */
	final void initDetail(CircleEntity circle) {
		if (!StringUtils.isEmpty(circle.depict)) {
			tv_signature.setText(circle.depict);
		}
		if (!StringUtils.isEmpty(circle.name)) {
			tv_title.setText(circle.name);
		}

		product_tab.setText("作品(" + circle.imageNum + ")");
		msg_tab.setText("用户(" + circle.userNum + ")");
		// The follow button is shown only to users who don't own the circle, labelled from the
		// current follow state; for the owner its visibility is left as the layout set it.
		if (!AppSettings.getUserId().equals(circle.userId)) {
			btn_follow.setVisibility(View.VISIBLE);
			if (circle.isFollow()) {
				btn_follow.setText("取消关注");
			} else {
				btn_follow.setText("关注");
			}
		}

	}

	/**
	 * Resets only the active tab to page 1 and re-requests it, leaving the other tab's counter and
	 * list as they were, and also requests other-info data for the circle id.
	 */
	final void refreshProduct() {
		isRefresh = true;
		isLoadMore = false;
		if (isProduct) {
			currentProductPage = DEFAULT_PAGE;
			ServerApi.requestCircleProduct(handler, circleId,
					currentProductPage);
		} else {
			currentFansPage = DEFAULT_PAGE;
			ServerApi.requestCircleUsers(handler, circleId,
					currentFansPage);
		}
		ServerApi.requestUserOtherInfo(handler,circleId);
	}

	@Override
	public void topRightClick(View v) {
		super.topRightClick(v);
		// The menu needs circleEntity to tell owner from visitor, so nothing opens until the
		// detail has loaded. The owner gets two items and a CircleHomeMenuListener; anyone else
		// gets one item and a CircleHomeUserMenuListener.
		if (circleEntity != null) {
			TitleMenuDialog menuDialog = new TitleMenuDialog(this);
			List<String> menuItems = new ArrayList<String>();
			if (AppSettings.getUserId().equals(circleEntity.userId)) {
				menuItems.add("不看某些图");
				menuItems.add("管理");
				menuDialog.initView(menuItems);
				menuDialog.show();
				menuDialog
						.setOnMenuItemClickListener(new CircleHomeMenuListener(
								this));
			} else {
				menuItems.add("给圈主私信");
				menuDialog.initView(menuItems);
				menuDialog.show();
				menuDialog
						.setOnMenuItemClickListener(new CircleHomeUserMenuListener(
								this));
			}

		}
	}

	@Override
	public void onBackPressed() {
		// Back first leaves product edit mode and hides the submit button; only a press outside
		// edit mode closes the activity.
		if (isEditMode) {
			isEditMode = false;
			circleProductAdapter.setEditMode(isEditMode);
			btn_submit.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_submit:
			// A non-null selection string is sent as a removal request for those products; with no
			// selection the button just leaves edit mode.
			if (circleProductAdapter.getSelectStr()!=null) {
				ServerApi.requestCircleCancelPro(handler, circleId, circleProductAdapter.getSelectStr());	
			}else {
				isEditMode = false;
				circleProductAdapter.setEditMode(isEditMode);
				btn_submit.setVisibility(View.GONE);
			}
			break;
		case R.id.product_tab:
			isProduct = true;
			// A fresh adapter is built over the same productLists, so products loaded earlier
			// reappear without a new request.
			circleProductAdapter = new CircleProductGridAdapter(this, productLists);
			circleHomeListView.setDivider(null);
			circleHomeListView.setAdapter(circleProductAdapter);
			break;
		case R.id.btn_follow:
			// Chooses between the unfollow and follow requests from the follow state held in
			// circleEntity.
			if (circleEntity.isFollow()) {
				ServerApi.requestCircleCancelFollow(handler,
						circleId);
			} else {
				ServerApi
						.requestCircleFollow(handler, circleId);
			}
			break;
		case R.id.msg_tab:
			isProduct = false;
			// Same list view with a different adapter and a divider; userLists still holds users
			// loaded earlier.
			circleUserAdapter = new UserFansAdapter(this, userLists, circleId);
			circleHomeListView
					.setDivider(getResources().getDrawable(
							android.R.drawable.divider_horizontal_bright));
			circleHomeListView.setAdapter(circleUserAdapter);

			// Users are requested only while hasFansInited is false, at whatever page
			// currentFansPage holds.
			if (!hasFansInited) {
				ServerApi.requestCircleUsers(handler, circleId,
						currentFansPage);
			}
			// Switching to users always drops edit mode, which belongs to the product adapter.
			isEditMode = false;
			circleProductAdapter.setEditMode(isEditMode);
			btn_submit.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public void onRefresh() {
		refreshProduct();
	}

	@Override
	public void loadMoreData() {
		isRefresh = false;
		isLoadMore = true;
		if (isProduct) {
			currentProductPage++;
			ServerApi.requestCircleProduct(handler, circleId,
					currentProductPage);
		} else {
			currentFansPage++;
			ServerApi.requestCircleUsers(handler, circleId,
					currentFansPage);
		}

	}

	/**
	 * Both handlers are created during construction, before onCreate, so handler exists when init
	 * issues its first requests.
	 */
	Handler completeHandler = new CircleHomeRefreshHandler(this);
	Handler handler = new CircleHomeHandler(this);
}
