/*
 * Hosts the main screen. Three bottom tabs switch between a list pager, a play view and a user
 * home view, all kept in the layout and shown or hidden with showAndDismiss. lastClicked remembers
 * the selected tab and drives both the login check in onResume and the forwarding in
 * onActivityResult. EventBus events set refresh flags that onResume acts on later, and they also
 * toggle red-point markers in all three views. Startup requests config and update info, uploads
 * images, and logs in again when a client id is stored. Back must be pressed twice within 2500 ms
 * to exit.
 */
package com.hh.loseface.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.hh.loseface.AppConstants;
import com.hh.loseface.base.BaseActivity;
import com.hh.loseface.content.UserhomeView;
import com.hh.loseface.content.XPlayView;
import com.hh.loseface.content.XShowListViewPager;
import com.rongc.dmx.R;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

import app.model.AppConfig;
import app.net.callback.ServerApi;
import app.util.ActivityUtils;
import app.util.AppManager;
import app.util.AppSettings;
import app.util.DipUtil;
import app.util.LoginManager;
import app.util.StringUtils;
import app.util.ToastUtils;
import de.greenrobot.event.EventBus;
import event.EventMessages.RefreshHomeEvent;
import event.EventMessages.ShowHomeRedPointEvent;
import event.EventPoster;

public class MainHomeActivity extends BaseActivity implements View.OnClickListener {

	private View btn_square, btn_xplay, btn_user;
	private ImageView iv_square, iv_xplay, iv_user;
	/**
	 * Starts on the square tab and is only changed inside setCheckedRes.
	 */
	private int lastClicked = R.id.btn_square;
	ImageView iv_red_point;
	XShowListViewPager xShowListViewPager;
	XPlayView xPlayView;
	UserhomeView userhomeViewNew;
	/**
	 * Each of these three flags is set by RefreshHomeEvent or a tab tap and acted on in onResume.
	 */
	boolean needRefreshList = false;
	boolean needRefreshUser = false;
	boolean needRefreshXplayPs = false;
	AppConfig startEntity;

	Handler handler = new MainHomeHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_home);
		// Runs before the views are looked up, so every view field is still null at this point.
		initStart();
		btn_square = findViewById(R.id.btn_square);
		btn_xplay = findViewById(R.id.btn_xplay);
		btn_user = findViewById(R.id.btn_user);
		iv_square = (ImageView) findViewById(R.id.iv_square);
		iv_xplay = (ImageView) findViewById(R.id.iv_xplay);
		iv_user = (ImageView) findViewById(R.id.iv_user);
		iv_red_point = (ImageView)findViewById(R.id.iv_red_point);
		xShowListViewPager = (XShowListViewPager) findViewById(R.id.xShowListViewPager);
		xPlayView = (XPlayView) findViewById(R.id.xPlayView);
		userhomeViewNew = (UserhomeView) findViewById(R.id.userhomeView);
		btn_square.setOnClickListener(this);
		btn_xplay.setOnClickListener(this);
		btn_user.setOnClickListener(this);
		// The square tab is the default, so its pager is initialized at startup.
		xShowListViewPager.init();
		// Registration lets both onEventMainThread methods receive events; it is undone in
		// onDestroy.
		EventBus.getDefault().register(this);

	}

	public void initStart() {
		AppConstants.islowerScreen = DipUtil.isLowerScreen(this);
		MobclickAgent.updateOnlineConfig(this);
		AnalyticsConfig.enableEncrypt(true);
		ServerApi.requestStart(handler);
		ServerApi.requestAppUpdate(handler);
		upLoadImages();

		// Logs in again only when a positive client id is stored; the result arrives through
		// LoginStateListener.
		if (AppSettings.getClientId() > 0) {
			LoginManager.getinstance().loginSelf(
					new LoginStateListener(MainHomeActivity.this));
		}
		// Extra user info is fetched only when a user id is stored.
		if (!StringUtils.isEmpty(AppSettings.getUserId())) {
			ServerApi.requestUserOtherInfo(handler, AppSettings.getUserId());

		}

	}

	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	public void onResume() {
		super.onResume();
		/* 获得焦点时如果是个人中心页面，判断有没登录，没登录切回广场页面 */
		if (lastClicked == R.id.btn_user) {
			if (LoginManager.getinstance().hasLogin()) {
				userhomeViewNew.init(String.valueOf(AppConstants.userMsgEntity.userId));
				showAndDismiss(userhomeViewNew, xShowListViewPager,
						xPlayView);
			} else {
				showAndDismiss(xShowListViewPager, userhomeViewNew,
						xPlayView);
				setCheckedRes(R.id.btn_square);
			}
		}
		//刷新个人中心里面
		if (userhomeViewNew != null) {
			// A full refresh happens once per request and the flag is then cleared; refreshBaseMsg
			// runs on every resume regardless.
			if (needRefreshUser) {
				userhomeViewNew.refreshData();
				needRefreshUser = false;
			}
			// 如果个人中心的信息发生改变，需要刷新下数据
			userhomeViewNew.refreshBaseMsg();
		}
		//刷新显见
		if (needRefreshList && xShowListViewPager != null) {
			xShowListViewPager.refreshData();
			needRefreshList = false;
		}
		//刷新玩见
		if (needRefreshXplayPs && xPlayView != null) {
			// needRefreshXplayPs is never cleared in this class, so once it is set, refreshPs runs
			// on every later resume.
			xPlayView.refreshPs();
		}
	}

	/**
	 * Only flags are set here; the actual refresh waits for onResume, so events that arrive while
	 * another activity is on top take effect on return.
	 */
	public void onEventMainThread(RefreshHomeEvent event) {
		if (event.isRefreshList()) {
			needRefreshList = true;
		}
		if (event.isRefreshUser()) {
			needRefreshUser = true;
		}
		if (event.isRefreshXPlayPs()) {
			needRefreshXplayPs = true;
		}
	}

	/**
	 * Applies the same visibility to the red point in all three views; INVISIBLE keeps each
	 * point's layout space.
	 */
	public void onEventMainThread(ShowHomeRedPointEvent event) {
		if (event.showHomeRedPoint()) {
			if (xShowListViewPager != null) {
				xShowListViewPager.findViewById(R.id.tv_red_point).setVisibility(View.VISIBLE);
			}
			if (xPlayView != null) {
				xPlayView.findViewById(R.id.tv_red_point).setVisibility(View.VISIBLE);
			}
			if (userhomeViewNew != null) {
				userhomeViewNew.findViewById(R.id.tv_red_point).setVisibility(View.VISIBLE);
			}
		} else {
			if (xShowListViewPager != null) {
				xShowListViewPager.findViewById(R.id.tv_red_point).setVisibility(View.INVISIBLE);
			}
			if (xPlayView != null) {
				xPlayView.findViewById(R.id.tv_red_point).setVisibility(View.INVISIBLE);
			}
			if (userhomeViewNew != null) {
				userhomeViewNew.findViewById(R.id.tv_red_point).setVisibility(View.INVISIBLE);
			}
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 把结果转给当前显示的页面
		switch (lastClicked) {
		case R.id.btn_xplay:
			if (xPlayView != null) {
				xPlayView.onActivityResult(requestCode, resultCode, data);
			}
			break;
		case R.id.btn_user:
			if (userhomeViewNew != null) {
				userhomeViewNew.onActivityResult(requestCode, resultCode, data);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void topLeftClick(View view) {

	}

	@Override
	public void topRightClick(View view) {
		super.topRightClick(view);
		//已登录则进入消息页并隐藏小红点，否则去登录
		if (LoginManager.getinstance().hasLogin()) {
			ActivityUtils.start(this, MessageActivity.class);
			// Posts a red-point event with false when opening messages.
			EventPoster.postShowRedPoint(false);
		} else {
			ActivityUtils.start(this, LoginActivity.class);
		}

	}

	@Override
	public void onClick(View v) {
		// 如果是底部点击，需要移除其他和添加当前view
		switch (v.getId()) {
		case R.id.btn_square:
			setCheckedRes(v.getId());
			xShowListViewPager.init();
			showAndDismiss(xShowListViewPager, xPlayView, userhomeViewNew);
			break;
		case R.id.btn_xplay:
			setCheckedRes(v.getId());
			// Makes the next onResume call xPlayView.refreshPs.
			needRefreshXplayPs = true;
			xPlayView.init();
			showAndDismiss(xPlayView, xShowListViewPager, userhomeViewNew);
			break;
		case R.id.btn_user:
			setCheckedRes(v.getId());
			iv_red_point.setVisibility(View.INVISIBLE);
			if (LoginManager.getinstance().hasLogin()) {
				userhomeViewNew.init(AppSettings.getUserId());
				showAndDismiss(userhomeViewNew, xShowListViewPager,
						xPlayView);
		    } else {
				// lastClicked already points at the user tab, so on return onResume shows the user
				// view if login succeeded, or falls back to the square tab otherwise.
				ActivityUtils.start(this, LoginActivity.class);

			}
			break;
		}

	}

	/**
	 * Highlights the icon of the given tab, resets the other two icons, and records the tab in
	 * lastClicked; an unknown id is still recorded.
	 */
	private void setCheckedRes(int resid) {

		switch (resid) {
		case R.id.btn_square:
			iv_square.setImageResource(R.drawable.xshow_click);
			iv_xplay.setImageResource(R.drawable.xplay_normal);
			iv_user.setImageResource(R.drawable.user_normal);
			break;
		case R.id.btn_xplay:
			iv_square.setImageResource(R.drawable.xshow_normal);
			iv_xplay.setImageResource(R.drawable.xplay_click);
			iv_user.setImageResource(R.drawable.user_normal);
			break;
		case R.id.btn_user:
			iv_square.setImageResource(R.drawable.xshow_normal);
			iv_xplay.setImageResource(R.drawable.xplay_normal);
			iv_user.setImageResource(R.drawable.user_click);
			break;
		}
		lastClicked = resid;

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);

	}

	private final int INTERVAL = 2500;// 两次按下返回键的时间间隔
	private long mExitTime;

	private void exit() {
		// mExitTime starts at 0, so the first press always shows the toast. For example, a second
		// press 1000 ms later exits because 1000 ≤ 2500, while a press 3000 ms later shows the
		// toast again and restarts the timing.
		if ((System.currentTimeMillis() - mExitTime) > INTERVAL) {
			ToastUtils.showShort("再按一次，退出程序");
			mExitTime = System.currentTimeMillis();
		} else {
			AppManager.getActivityManager().AppExit(this);
			System.gc();
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		exit();
	}
}
