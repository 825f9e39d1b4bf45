/*
 * Shows messages in a three-page ViewPager whose first page is ChatMainActivity, embedded as a
 * view through the ActivityGroup's LocalActivityManager, followed by NotifyListView and
 * CustomerServiceListView pages. Create, pause and resume are forwarded to that manager so the
 * embedded activity follows this one's lifecycle. The activity registers with the default EventBus
 * in onCreate and unregisters in onDestroy, so events can toggle the notify red point while it
 * exists.
 */
package com.hh.loseface.activity;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioGroup;

import app.util.ActivityUtils;
import app.util.KefuHelper;
import app.util.LoginManager;
import app.util.ToastUtils;
import com.easemob.chatxshow.activity.ChatMainActivity;
import com.hh.loseface.base.BaseViewPagerAdapter;
import com.hh.loseface.content.CustomerServiceListView;
import com.hh.loseface.content.NotifyListView;
import com.rongc.dmx.R;

import de.greenrobot.event.EventBus;
import event.EventMessages;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends ActivityGroup implements View.OnClickListener {

	private LocalActivityManager mLocalActivityManager;
	ViewPager message_view_pager;
	RadioGroup tab_radioGroup;
	private List<View> messageListViews = new ArrayList<View>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);
		mLocalActivityManager = getLocalActivityManager();
		// Must run before findView, where activityToView starts the embedded activity.
		mLocalActivityManager.dispatchCreate(savedInstanceState);
		findView();
		EventBus.getDefault().register(this);
	}

	private void findView() {
		findViewById(R.id.iv_left).setOnClickListener(this);
		message_view_pager = (ViewPager) findViewById(R.id.message_view_pager);
		tab_radioGroup = (RadioGroup) findViewById(R.id.tab_radioGroup);
		Intent intent = new Intent(this, ChatMainActivity.class);
		View messagesView = activityToView(this, intent);
		messageListViews.add(messagesView);
		messageListViews.add(new NotifyListView(this));
		messageListViews.add(new CustomerServiceListView(this));
		message_view_pager.setAdapter(new BaseViewPagerAdapter(messageListViews));
		// A limit of 3 covers all three pages, so none of them, including the embedded chat view,
		// is torn down when swiped away.
		message_view_pager.setOffscreenPageLimit(3);
		message_view_pager.setOnPageChangeListener(new MessageTabPageListener(this));
		// 每隔一个子 View 是一个标签按钮，标签值为对应页码
		for (int i = 0; i < tab_radioGroup.getChildCount(); i = i + 2) {
			tab_radioGroup.getChildAt(i).setTag(i / 2);
			tab_radioGroup.getChildAt(i).setOnClickListener(new MessageTabClickListener(this));
		}
	}
	/**
	 * EventBus calls this on the main thread; INVISIBLE keeps the badge's space in the layout,
	 * unlike GONE.
	 */
	public void onEventMainThread(EventMessages.ShowNotifyRedPointEvent event) {
		if (event.showNotifyRedPoint()) {
			findViewById(R.id.red_point_2).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.red_point_2).setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left:
			ActivityUtils.finish(this);
			break;
		default:
			break;
		}
	}

	public void topLeftClick(View v) {
		finish();
	}

	public void customerClick(View v) {
		ToastUtils.showShort("玩命开发中…");
	}

	public void contactKefu(View v) {
		if (LoginManager.getinstance().hasLogin()) {
			KefuHelper.starChatWithKeFu(this);
		} else {
			ActivityUtils.start(this, LoginActivity.class);
		}
	}

	private View activityToView(Context context, Intent intent) {
		// The embedded activity is keyed by this activity's class name, because the caller passes
		// this as the context; a null window yields a null view.
		Window subActivity = mLocalActivityManager.startActivity(context.getClass().getName(), intent);
		View subView = subActivity != null ? subActivity.getDecorView() : null;
		if (subView != null) {
			subView.setVisibility(View.VISIBLE);
			// Lets the decor view take focus in touch mode while its children still get focus
			// first.
			subView.setFocusableInTouchMode(true);
			((ViewGroup) subView).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
		}
		return subView;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Passes whether this activity is finishing along to the embedded activity.
		mLocalActivityManager.dispatchPause(isFinishing());
	}

	@Override
	protected void onResume() {
		super.onResume();
		mLocalActivityManager.dispatchResume();
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

}
