/*
 * Drives the app's sharing and QQ-login flows through Robolectric and checks each outcome three
 * ways: the latest toast, the records the backend keeps in backend.state, and log lines under the
 * "MobclickAgent" and "UMSocialService" tags. Each test opens a screen with AppRun.open, acts with
 * AppRun.tap, and calls AppRun.settle so queued work has finished before anything is asserted.
 * setUp logs out first so every test starts without a session. The last test builds on a QQ login
 * made in its own first steps, which leaves a third-party key in AppSettings.
 */
package com.hh.loseface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.rongc.dmx.R;

import app.AppRun;
import app.model.ProductDetail;
import app.util.AppSettings;
import app.util.LoginManager;
import backend.Backend;

/** The sharing and social login jobs against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {

	/**
	 * Set before each test from AppRun.backend(). The tests read its state lists to see what the
	 * app sent.
	 */
	private Backend backend;

	@Before
	public void setUp() {
		backend = AppRun.backend();
		// LoginManager is a shared instance reached through getinstance(), so this clears any
		// session before each test.
		LoginManager.getinstance().setLogin(false, null, -1);
	}

	/** Picks a platform in the share grid of the latest dialog that has one (the login's red packet may open after it). */
	private static void pick(int platform) {
		GridView grid = null;
		// Every shown dialog is scanned and the last one holding dialog_gridview wins, so a later
		// dialog without that grid does not hide the share grid.
		for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.findViewById(R.id.dialog_gridview) != null) {
				grid = (GridView) dialog.findViewById(R.id.dialog_gridview);
			}
		}
		// If no dialog has the grid, grid is still null here and the test fails with a
		// NullPointerException. The position doubles as the child index, and settle lets the
		// share's toast and backend report arrive before the caller asserts.
		grid.performItemClick(grid.getChildAt(platform), platform, 0);
		AppRun.settle();
	}

	@Test
	public void aPostIsSharedFromItsDetailAndTheShareIsReported() throws Exception {
		// Logs in as user "1" so the share can be reported under a session.
		AppRun.login("1");
		ProductDetail post = new ProductDetail();
		post.productId = "1";
		// The picture URL points at the backend, so the detail screen downloads it through its
		// image loader.
		post.url = backend.url() + "/img/post1.png";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("productEntity", post);
		ProductDetailActivity detail = AppRun.open(ProductDetailActivity.class, intent);
		// the share waits for the picture in the image cache
		for (int i = 0; i < 100 && !detail.imageLoader.getDiskCache().get(post.url).exists(); i++) {
			// Settles up to 100 rounds until the picture's disk-cache file exists. If it never
			// appears, the loop just ends and the tap below still runs.
			AppRun.settle();
		}
		AppRun.tap(detail.findViewById(R.id.layout_share));
		pick(0);
		assertEquals("分享成功.", ShadowToast.getTextOfLatestToast());
		// The list ends with two entries, and index 1 is read as the share this test made.
		assertEquals(2, backend.state.list("shares").size());
		JsonObject picked = backend.state.list("shares").get(1).getAsJsonObject();
		assertEquals("5", picked.get("shareType").getAsString());
		assertEquals("1", picked.get("productId").getAsString());
		assertEquals("1", picked.get("useType").getAsString());
		// The analytics event is seen only through the log tag, not through the backend.
		assertTrue(ShadowLog.getLogsForTag("MobclickAgent").toString().contains("onSocialEvent"));
	}

	@Test
	public void aWebPageIsSharedAsALinkWithoutAServerCall() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("jumpType", 2)
				.putExtra("urlData", backend.url() + "/files/game.html");
		WebViewActivity web = AppRun.open(WebViewActivity.class, intent);
		AppRun.tap(web.findViewById(R.id.right_layout));
		pick(1);
		assertEquals("分享成功.", ShadowToast.getTextOfLatestToast());
		// Position 1 in the grid posts to QQ, and the shared link is the page URL itself.
		assertTrue(ShadowLog.getLogsForTag("UMSocialService").toString().contains("postShare QQ " + backend.url() + "/files/game.html"));
		// A web-page share never reaches the backend's shares list.
		assertTrue(backend.state.list("shares").isEmpty());
	}

	@Test
	public void theAppIsSharedFromTheSettings() throws Exception {
		SettingActivity settings = AppRun.open(SettingActivity.class);
		AppRun.tap(settings.findViewById(R.id.tv_share));
		ShareAppActivity share = (ShareAppActivity) AppRun.follow(settings);
		// ShareAppActivity holds the grid in its own layout rather than in a dialog, so pick() is
		// not used here.
		GridView grid = (GridView) share.findViewById(R.id.dialog_gridview);
		grid.performItemClick(grid.getChildAt(2), 2, 0);
		assertEquals("分享成功.", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowLog.getLogsForTag("UMSocialService").toString().contains("postShare WEIXIN_CIRCLE"));
	}

	@Test
	public void aQqLoginMakesTheAccountAndLogsIn() {
		LoginActivity login = AppRun.open(LoginActivity.class);
		AppRun.tap(login.findViewById(R.id.iv_qqlogin));
		AppRun.settle();
		assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
		assertTrue(login.isFinishing());
		// Looks up the account whose userId the login stored locally; made is null if the backend
		// made no such user.
		JsonObject made = backend.state.find("users", "userId", AppSettings.getUserId());
		// The backend stores the third-party key with a "1:" prefix.
		assertEquals("1:" + AppSettings.getThirdKey(), made.get("thirdKey").getAsString());
		assertTrue(AppSettings.getThirdKey().startsWith("qq_"));
		assertEquals(1, AppSettings.getloginType());
		// The first broadcast sent after the login carries the login action.
		assertEquals("login.receiver.action", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
	}

	@Test
	public void theNextStartLogsInSilentlyWithTheStoredQqKey() {
		AppRun.tap(AppRun.open(LoginActivity.class).findViewById(R.id.iv_qqlogin));
		AppRun.settle();
		String me = AppSettings.getUserId();
		// Drops the session but keeps the stored QQ key. Login type 1 and client id 1 then make
		// the home screen log in with that key on its own.
		LoginManager.getinstance().setLogin(false, null, -1);
		AppSettings.setLoginType(1);
		AppSettings.setClientId(1);
		AppRun.open(MainHomeActivity.class);
		AppRun.settle();
		assertEquals(me, AppSettings.getUserId());
		// The users list still holds 4 records, so the silent login reused the account made above
		// instead of creating another.
		assertEquals(4, backend.state.list("users").size());
	}
}
