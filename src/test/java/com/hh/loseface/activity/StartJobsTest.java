/*
 * Runs the launch path from the splash through the welcome pages to the home screen, and then the
 * home screen's square and play tabs, against the backend's JSON state. Each test opens screens
 * with AppRun.open and lets work finish with AppRun.settle. It then reads the next started
 * activity from the Robolectric shadow, or inspects backend.state for the records and click
 * counters the app wrote. Some tests edit backend.state before opening a screen, so the app's next
 * load receives the changed data. storedLogin puts phone credentials into AppSettings, and the
 * home screen then logs in by itself on open. all() is also imported by TaskVipJobsTest.
 */
package com.hh.loseface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.hh.loseface.AppConstants;
import com.hh.loseface.widget.RedPacketDialog;
import com.hh.loseface.widget.UpdateDialog;
import com.rongc.dmx.R;

import app.AppRun;
import app.StartApp;
import app.util.AppSettings;
import app.util.LoginManager;
import backend.Backend;

/** The start and home jobs, from the launcher against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

	/**
	 * Set before each test from AppRun.backend(); tests both read it and change its state lists.
	 */
	private Backend backend;

	@Before
	public void setUp() {
		backend = AppRun.backend();
		// Clears the shared LoginManager session so no test starts logged in.
		LoginManager.getinstance().setLogin(false, null, -1);
	}

	/** Stores a phone login as a previous run would have, so MainHome logs in silently. */
	private static void storedLogin(String mobile, String password) {
		// Client id 1 and login type 0 (phone) are what the home screen needs to try the stored
		// mobile and password without showing the login screen.
		AppSettings.setClientId(1);
		AppSettings.setLoginType(0);
		AppSettings.setPhoneNum(mobile);
		AppSettings.setPassword(password);
	}

	@Test
	public void splashStoresTheNextBannerAndTheFirstRunPassesTheWelcomePages() throws Exception {
		SplashActivity splash = AppRun.open(SplashActivity.class);
		// Settling lets the splash fetch its banner, which it saves for the next launch.
		AppRun.settle();
		assertTrue(AppSettings.getSplashBanner().contains("start_banner1"));

		// Advancing the main looper by three seconds fires the splash's delayed move to the next
		// screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Activity welcome = AppRun.follow(splash);
		// No version code is stored on a first run, so the splash goes to the welcome pages
		// instead of home.
		assertTrue(welcome instanceof WelComeActivity);
		StartApp.swipePastLastPage((WelComeActivity) welcome);
		assertTrue(AppRun.follow(welcome) instanceof MainHomeActivity);
		// Passing the welcome pages stores the current version code, and that is what sends the
		// next launch straight home.
		assertEquals(AppConstants.OSVERSION_CODE, AppSettings.getVersionCode());

		// the next launch goes straight home
		SplashActivity again = AppRun.open(SplashActivity.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(AppRun.follow(again) instanceof MainHomeActivity);
	}

	@Test
	public void tappingAUserBannerOnTheSplashOpensThatUsersHome() throws Exception {
		// Storing the current version code skips the welcome pages, so the splash goes straight
		// home after the banner tap.
		AppSettings.setVersionCode(AppConstants.OSVERSION_CODE);
		AppSettings.setSplashBanner("{\"code\":\"00000\",\"desc\":\"\",\"response\":{\"bannerListFirst\":"
				+ "{\"type\":\"start_banner3\",\"clickId\":2,\"picUrl\":\"\"}}}");
		SplashActivity splash = AppRun.open(SplashActivity.class);
		AppRun.tapPicture(splash.findViewById(R.id.iv_splash));
		Intent userHome = shadowOf(splash).getNextStartedActivity();
		assertEquals(UserHomeActivity.class.getName(), userHome.getComponent().getClassName());
		// The numeric clickId 2 reaches the user screen as the string extra "2".
		assertEquals("2", userHome.getStringExtra("discussUserId"));
		// getNextStartedActivity takes started intents in order, so home is started after the user
		// page.
		assertEquals(MainHomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void handshakeStoresTheClientIdGameUrlAndSettings() {
		AppRun.open(MainHomeActivity.class);
		AppRun.settle();
		// Opening home runs the handshake, and the client id the backend hands out is stored as a
		// positive number.
		assertTrue(AppSettings.getClientId() > 0);
		assertEquals(backend.url() + "/files/game.html", AppSettings.getGameUrl());
		assertTrue(AppSettings.getSettingindex().contains("helplist"));
	}

	@Test
	public void anUpdateIsOfferedAndDownloadedThenInstalled() {
		MainHomeActivity home = AppRun.open(MainHomeActivity.class);
		AppRun.settle();
		// After settling, the home screen's version check has shown the update dialog.
		UpdateDialog dialog = AppRun.shown(UpdateDialog.class);
		assertNotNull(dialog);
		AppRun.tap(dialog.findViewById(R.id.tv_right_btn));
		Intent install = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertTrue(install.getData().getPath().endsWith("/dmx.apk"));
		// The saved apk holds 64 * 1024 = 65536 bytes, so the download finished before the install
		// intent was started.
		assertEquals(64 * 1024, new java.io.File(install.getData().getPath()).length());
	}

	@Test
	public void silentLoginOffersTheRedPacketAndOpeningItFillsTheWallet() {
		// This mobile logs in as user "1", whose record is read below.
		storedLogin("13800000001", "123456");
		AppRun.open(MainHomeActivity.class);
		AppRun.settle();
		RedPacketDialog packet = AppRun.shown(RedPacketDialog.class);
		assertNotNull(packet);
		AppRun.tap(packet.findViewById(R.id.tv_packet_get));
		AppRun.settle();
		JsonObject user = backend.state.find("users", "userId", "1");
		// Opening the packet credits 1.88 to the user's redPrice on the backend; the 0.001
		// tolerance covers double rounding.
		assertEquals(1.88, user.get("redPrice").getAsDouble(), 0.001);
	}

	@Test
	public void unreadMessagesShowTheRedDot() {
		storedLogin("13800000001", "123456");
		// The stored user id is set as well as the phone login before home opens.
		AppSettings.setUserId("1");
		MainHomeActivity home = AppRun.open(MainHomeActivity.class);
		AppRun.settle();
		assertEquals(View.VISIBLE, home.iv_red_point.getVisibility());
	}

	@Test
	public void theMeTabAsksForALoginFirst() {
		MainHomeActivity home = AppRun.open(MainHomeActivity.class);
		AppRun.tap(home.findViewById(R.id.btn_user));
		// Without a session the Me tab starts the login screen instead of switching tabs.
		assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backTwiceLeavesTheApp() {
		SettingActivity below = AppRun.open(SettingActivity.class);
		MainHomeActivity home = AppRun.open(MainHomeActivity.class);
		// The first back press only shows the toast and leaves home open.
		home.onBackPressed();
		assertEquals("再按一次，退出程序", ShadowToast.getTextOfLatestToast());
		assertTrue(!home.isFinishing());
		home.onBackPressed();
		assertTrue(home.isFinishing());
		// The second press also finishes the settings screen opened beneath home, so leaving the
		// app closes every open activity.
		assertTrue(below.isFinishing());
	}

	/** Every view of the screen with the id, in layout order. */
	static java.util.List<View> all(View root, int id) {
		// Walks the tree depth first and adds a parent before its children, so the list follows
		// layout order. A root with the id is included, and an empty list means no match.
		java.util.List<View> out = new java.util.ArrayList<View>();
		if (root.getId() == id) {
			out.add(root);
		}
		if (root instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				out.addAll(all(group.getChildAt(i), id));
			}
		}
		return out;
	}

	@Test
	public void queuedUploadsWaitOnMobileDataAndAreSentOnWifi() throws Exception {
		// Writes a 3-byte picture into the app's save directory and queues an image message for it
		// in the local database.
		java.io.File picture = new java.io.File(app.util.StorageUtils.SAVE_DIR, "queued.jpg");
		picture.getParentFile().mkdirs();
		java.nio.file.Files.write(picture.toPath(), new byte[] { 1, 2, 3 });
		app.model.ImageMessage queued = new app.model.ImageMessage();
		queued.fileName = "queued.jpg";
		queued.resourceId = "r77";
		queued.description = "排队的图";
		app.util.DbRepository.saveImageMsgs(queued);

		ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Makes the active network a connected mobile network before the first home screen is
		// created.
		shadowOf(net).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
		MainHomeActivity mobile = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
		AppRun.settle();
		assertTrue(AppRun.texts(mobile).contains("广场"));
		// On mobile data the queued message stays in the database.
		assertEquals(1, app.util.DbRepository.getImageMsgs().size());

		// The second home is opened through AppRun.open instead of on the mobile network set
		// above. The asserts after it expect the queue to be sent.
		AppRun.open(MainHomeActivity.class);
		AppRun.settle();
		assertTrue(app.util.DbRepository.getImageMsgs().isEmpty());
		assertEquals("排队的图", backend.state.find("posts", "resourceId", "r77").get("description").getAsString());
		// The backend keeps the uploaded file under the resource id plus ".jpg", with the same 3
		// bytes.
		assertEquals(3, backend.state.files.get("r77.jpg").length);
	}

	@Test
	public void theSquareShowsTheColumnsPostsAndOpensOne() {
		MainHomeActivity home = AppRun.open(MainHomeActivity.class);
		AppRun.settle();
		View window = home.getWindow().getDecorView();
		assertTrue(AppRun.texts(home).contains("最新"));
		assertTrue(AppRun.texts(home).contains("热门"));
		java.util.List<View> images = all(window, R.id.iv_xshow_image);
		// The square lists exactly two post pictures.
		assertEquals(2, images.size());
		AppRun.tap(images.get(0));
		Intent detail = shadowOf(home).getNextStartedActivity();
		assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
		// Tapping the first picture passes the whole post as a serializable extra, here the post
		// with id "2".
		assertEquals("2", ((app.model.ProductDetail) detail.getSerializableExtra("productEntity")).productId);
		// Scrolling to the end asks for the next page. The backend has none, so the no-more-data
		// toast shows and the list footer changes its text.
		com.hh.loseface.content.UserhomeViewTest.toEnd((android.widget.ListView) home.findViewById(R.id.listView));
		AppRun.settle();
		assertTrue(ShadowToast.showedToast("没有更多数据了~"));
		assertEquals("没有更多数据了", ((android.widget.TextView) home.findViewById(R.id.tv_loading)).getText().toString());
	}

	@Test
	public void theSquaresAdAndPainterRowsOpenTheirTargets() throws Exception {
		MainHomeActivity home = AppRun.open(MainHomeActivity.class);
		AppRun.settle();
		AppRun.tap(home, R.id.iv_banner);
		// The ad banner's target page goes to the web screen as the urlData extra.
		assertEquals(backend.url() + "/files/ad.html", shadowOf(home).getNextStartedActivity().getStringExtra("urlData"));
		// The painter's name sits inside the row, so the row itself, the name's parent, is tapped.
		AppRun.tap(((View) AppRun.withText(home.getWindow().getDecorView(), "画师阿星").getParent()));
		assertEquals("2", shadowOf(home).getNextStartedActivity().getStringExtra("discussUserId"));
		JsonObject ad = backend.state.find("banners", "id", "5");
		// Changing banner 5 to actionType 3 in the backend's live state means the next home load
		// offers an app download instead of a web page.
		ad.addProperty("actionType", 3);
		home = AppRun.open(MainHomeActivity.class);
		AppRun.settle();
		AppRun.tap(home, R.id.iv_banner);
		// The banner now starts an apk install, and the backend counts one click on app 1.
		assertEquals("application/vnd.android.package-archive", shadowOf(home).getNextStartedActivity().getType());
		assertEquals(1, backend.state.find("apps", "id", "1").get("clicks").getAsInt());
	}

	@Test
	public void theSquaresTickerBannerOpensItsTarget() {
		MainHomeActivity home = AppRun.open(MainHomeActivity.class);
		AppRun.settle();
		assertTrue(AppRun.texts(home).contains("广场"));
		AppRun.tap(home.findViewById(R.id.ad_singleline_layout));
		Intent detail = shadowOf(home).getNextStartedActivity();
		assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
		// The ticker passes the post id as an int extra, not a string.
		assertEquals(1, detail.getIntExtra("productId", 0));
		// Removes post 1 from the backend so the detail screen finds no post. Tapping praise then
		// must start nothing and must not close the screen.
		backend.state.list("posts").remove(backend.state.find("posts", "productId", "1"));
		ProductDetailActivity post = AppRun.open(ProductDetailActivity.class, detail);
		AppRun.tap(post.findViewById(R.id.layout_praise));
		assertEquals(null, shadowOf(post).getNextStartedActivity());
		assertTrue(!post.isFinishing());
	}

	@Test
	public void thePlayTabShowsItsSectionsAndTilesOpenTheirScreens() {
		for (String id : new String[] { "8", "9" }) {
			// deepCopy keeps the original post 1 unchanged while two copies are added with ids 8
			// and 9.
			JsonObject painted = backend.state.find("posts", "productId", "1").deepCopy();
			painted.addProperty("productId", id);
			backend.state.list("posts").add(painted);
		}
		MainHomeActivity home = AppRun.open(MainHomeActivity.class);
		AppRun.tap(home.findViewById(R.id.btn_xplay));
		assertEquals(View.VISIBLE, home.findViewById(R.id.layout_newest_ps).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.layout_circle).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.layout_painter).getVisibility());
		assertTrue(AppRun.texts(home).contains("帮我P成明星脸"));
		android.view.ViewGroup row = (android.view.ViewGroup) home.findViewById(R.id.color_draw_layout), row2 = (android.view.ViewGroup) home.findViewById(R.id.color_draw_layout2);
		// The two tile rows together hold four tiles.
		assertEquals(4, row.getChildCount() + row2.getChildCount());
		// A pull to refresh must rebuild the tiles rather than append to them, so the count stays
		// 4.
		StartApp.drag(home.findViewById(R.id.xPlayView).findViewById(R.id.swipe_refresh), 0, 0.9f);
		AppRun.settle();
		assertEquals(4, row.getChildCount() + row2.getChildCount());
		AppRun.tap(home.findViewById(R.id.theme_layout));
		assertEquals(ThemeChooseActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		AppRun.tap(home.findViewById(R.id.circle_layout));
		assertEquals(CircleListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aPlayBannerTapOpensItsTargetAndIsCounted() {
		MainHomeActivity home = AppRun.open(MainHomeActivity.class);
		AppRun.tap(home.findViewById(R.id.btn_xplay));
		View banner = null;
		// all() returns every banner pager in the window, and the loop keeps the last one.
		for (View v : all(home.getWindow().getDecorView(), R.id.bannerPagerView)) {
			banner = v;
		}
		assertNotNull(banner);
		java.util.List<View> clickable = new java.util.ArrayList<View>();
		collectClickable(banner, clickable);
		// The first view with a click listener inside that pager is tapped as the banner picture.
		AppRun.tapPicture(clickable.get(0));
		AppRun.settle();
		Intent userHome = shadowOf(home).getNextStartedActivity();
		assertEquals(UserHomeActivity.class.getName(), userHome.getComponent().getClassName());
		assertEquals("2", userHome.getStringExtra("discussUserId"));
		// The tap opens user 2's page and adds one click to banner 3 on the backend.
		assertEquals(1, backend.state.find("banners", "id", "3").get("clicks").getAsInt());
	}

	/**
	 * Depth-first walk that adds a view before its children, collecting every view with a click
	 * listener into out.
	 */
	private static void collectClickable(View v, java.util.List<View> out) {
		if (v.hasOnClickListeners()) {
			out.add(v);
		}
		if (v instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				collectClickable(((android.view.ViewGroup) v).getChildAt(i), out);
			}
		}
	}
}
