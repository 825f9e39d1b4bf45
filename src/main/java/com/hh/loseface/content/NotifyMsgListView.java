/*
 * Shows a paged list of messages of one messageType for a user, backed by messageList and a
 * MessageAdapter. init binds the adapter and the click, long-click and load-more listeners, then
 * requests page 1. The list calls loadMoreData for each further page. NotifyMsgHandler, which
 * holds this view, receives each reply, and the view sets isRefresh, isLoadMore and currentPage
 * before every request. Tapping a message opens its product, and long-press deletion is offered
 * only for the signed-in user's own list.
 */
package com.hh.loseface.content;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hh.loseface.activity.ProductDetailActivity;
import com.hh.loseface.adapter.MessageAdapter;
import com.hh.loseface.base.BaseView;
import com.hh.loseface.lib.loadmore.AutoLoadMoreListView;
import com.hh.loseface.lib.loadmore.LoadMoreListener;
import com.hh.loseface.widget.ActionDialog;
import com.rongc.dmx.R;

import java.util.ArrayList;
import java.util.List;

import app.model.MessageEntity;
import app.model.ProductDetail;
import app.net.callback.ServerApi;
import app.util.ActivityUtils;
import app.util.AppSettings;

public class NotifyMsgListView extends BaseView implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, LoadMoreListener {

	/**
	 * Pages are numbered from 1.
	 */
	private static final int DEFAULT_PAGE = 1;
	boolean isLoadMore;
	AutoLoadMoreListView notifyListView;
	List<MessageEntity> messageList = new ArrayList<MessageEntity>();
	MessageAdapter messageAdapter;
	int currentPage = DEFAULT_PAGE;
	boolean isRefresh = true;
	boolean hasInited;
	boolean canLoadMore = true;
	Handler handler = new NotifyMsgHandler(this);
	int messageType;
	TextView mTvEmptyView;
	FrameLayout mLayoutLoading;
	private String userId;

	/**
	 * This constructor neither inflates the layout nor finds the views. Only the messageType
	 * constructor gives init the list view it needs.
	 */
	public NotifyMsgListView(Context mContext, AttributeSet attrs) {
		super(mContext, attrs);
		this.mContext = mContext;
		mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public NotifyMsgListView(Context mContext, int messageType) {
		super(mContext);
		this.mContext = mContext;
		this.messageType = messageType;
		mLayoutInflater.inflate(R.layout.view_sticknavlayout_listview, this, true);
		findView();
	}

	private void findView() {
		notifyListView = (AutoLoadMoreListView) findViewById(R.id.id_stickynavlayout_innerscrollview);
		mTvEmptyView = (TextView) findViewById(R.id.tv_empty);
		mLayoutLoading = (FrameLayout) findViewById(R.id.layout_loading);
	}

	public void init(String userId) {
		if (!hasInited) {
			this.userId = userId;
			// The adapter wraps the same messageList object that the click handlers index into.
			messageAdapter = new MessageAdapter(mContext, messageList);
			notifyListView.setAdapter(messageAdapter);
			notifyListView.setOnLoadMoreDataListener(this);
			ServerApi.requestMessagelist(handler, messageType, this.userId, DEFAULT_PAGE);
			notifyListView.setOnItemClickListener(this);
			// userId must be non-null here. Long-press deletion is attached only when the list
			// belongs to the signed-in user.
			if (userId.equals(AppSettings.getUserId())) {
				notifyListView.setOnItemLongClickListener(this);
			}
		}
	}

	/**
	 * The delete listener is bound to this message and its position. Returning true consumes the
	 * event, so the item click does not also fire on release.
	 */
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		final MessageEntity message = messageList.get(position);
		final ActionDialog actionDialog = new ActionDialog(mContext);
		actionDialog.setOnItemClickListener(new MsgDeleteItemClickListener(this, message, position, actionDialog));
		return true;
	}

	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// The size check skips positions with no matching message, such as an extra row past the
		// data.
		if (messageList != null && messageList.size() > pos) {
			MessageEntity message = messageList.get(pos);
			// Messages of type "101" do nothing when tapped. Any other message is reported as
			// read, then opens the product detail screen with a ProductDetail that carries only
			// the product id and head image.
			if (!message.type.equals(String.valueOf(101))) {
				ServerApi.requestMessageRead(0, message.messageId);
				Intent intent = new Intent(mContext, ProductDetailActivity.class);
				ProductDetail productDetail = new ProductDetail();
				productDetail.productId = message.productId;
				productDetail.headImageUrl = message.headImageUrl;
				intent.putExtra("productEntity", productDetail);
				ActivityUtils.start(mContext, intent);
			}
		}
	}

	public void loadMoreData() {
		isRefresh = false;
		isLoadMore = true;
		// The page advances before the request, so after the first load currentPage goes from 1 to
		// 2 and page 2 is requested.
		currentPage++;
		ServerApi.requestMessagelist(handler, messageType, userId, currentPage);
	}
}
