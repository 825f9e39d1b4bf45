/*
 * Covers the settings screen and the pages reached from it or from home: navigation rows, the
 * address list, cache size and clearing, feedback, help and web pages, recommended apps and the
 * update check. Every test starts logged out because of setUp. The next helper takes the next
 * started activity's class name off Robolectric's queue. shown asserts that the latest dialog is
 * of the expected type and still showing before it returns the dialog. Assertions compare what the
 * screens show with records in the backend.
 */
package com.hh.loseface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hh.loseface.AppConstants;
import com.hh.loseface.widget.ClearCacheDialog;
import com.hh.loseface.widget.FeedbackSuccessDialog;
import com.hh.loseface.widget.ShareUrlDialog;
import com.hh.loseface.widget.UpdateDialog;
import com.lidroid.xutils.bitmap.BitmapGlobalConfig;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rongc.dmx.R;

import app.AppRun;
import app.util.LoginManager;
import backend.Backend;

/** Settings, cache, feedback, help, web pages and recommended apps. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

	private Backend backend;

	@Before
	public void setUp() {
		backend = AppRun.backend();
		// While logged out, the account row leads to LoginActivity.
		LoginManager.getinstance().setLogin(false, null, -1);
	}

	private static String next(Activity a) {
		// Robolectric removes the returned intent from its queue, so consecutive calls see
		// successive starts.
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	private static <T extends Dialog> T shown(Class<T> type) {
		Dialog d = ShadowDialog.getLatestDialog();
		// The failure message prints the dialog actually found, so a failure shows what was on
		// screen.
		assertTrue(String.valueOf(d), type.isInstance(d) && d.isShowing());
		return type.cast(d);
	}

	@Test
	public void theSettingsRowsOpenTheirScreens() throws Exception {
		SettingActivity settings = AppRun.open(SettingActivity.class);
		// Rows and screens are parallel arrays: tapping rows[i] must start screens[i].
		int[] rows = { R.id.tv_feedback, R.id.tv_app_recommend, R.id.tv_my_address, R.id.tv_share, R.id.account_set_layout };
		Class<?>[] screens = { FeedbackActivity.class, RecommendAppActivity.class, AddressActivity.class,
				ShareAppActivity.class, LoginActivity.class };
		for (int i = 0; i < screens.length; i++) {
			AppRun.tap(settings.findViewById(rows[i]));
			assertEquals(screens[i].getName(), next(settings));
		}
		AppRun.tap(settings.findViewById(R.id.tv_common));
		assertTrue(AppRun.follow(settings) instanceof CommonSetActivity);
		AppRun.tap(settings.findViewById(R.id.tv_about_us));
		Activity about = AppRun.follow(settings);
		// The about page shows the version name with a leading "v".
		assertTrue(AppRun.texts(about).containsAll(java.util.Arrays.asList("关于我们", "v" + AppConstants.VERSION_NAME)));
		AppRun.tap(settings.findViewById(R.id.tv_give_mark));
		// Rating opens the app's store page by package name.
		assertEquals("market://details?id=com.rongc.dmx", shadowOf(settings).getNextStartedActivity().getDataString());
	}

	@Test
	public void theAddressListAddsAndEditsAnAddress() throws Exception {
		SettingActivity settings = AppRun.open(SettingActivity.class);
		AppRun.tap(settings.findViewById(R.id.tv_my_address));
		Activity addresses = AppRun.follow(settings);
		// btn_add opens the editor titled for a new address, while the first row's edit area opens
		// it for editing.
		AppRun.tap(addresses, R.id.btn_add);
		assertTrue(AppRun.texts(AppRun.follow(addresses)).contains("新建地址"));
		AppRun.tap(((android.widget.ListView) addresses.findViewById(R.id.listview)).getChildAt(0).findViewById(R.id.layout_edit));
		assertTrue(AppRun.texts(AppRun.follow(addresses)).contains("编辑地址"));
	}

	@Test
	public void theCacheSizeIsShownAndClearingEmptiesTheCaches() throws Exception {
		File images = ImageLoader.getInstance().getDiskCache().getDirectory();
		File bitmaps = new File(BitmapGlobalConfig.getInstance(RuntimeEnvironment.getApplication(), null).getDiskCachePath());
		bitmaps.mkdirs();
		// Each cache gets one file of 600 × 1024 = 614400 bytes; together they make 1228800 bytes,
		// and 1228800 / 1048576 = 1.171875, shown as "1.17MB".
		Files.write(new File(bitmaps, "a").toPath(), new byte[600 * 1024]);
		Files.write(new File(images, "b").toPath(), new byte[600 * 1024]);
		SettingActivity settings = AppRun.open(SettingActivity.class);
		TextView size = (TextView) settings.findViewById(R.id.tv_cache_size);
		// The size starts as "0KB" and is filled in later, so the loop waits up to 100 rounds of
		// 10 ms, idling the main looper each round.
		for (int i = 0; i < 100 && "0KB".equals(size.getText().toString()); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("1.17MB", size.getText().toString());
		AppRun.tap(settings.findViewById(R.id.clear_cache_layout));
		ClearCacheDialog dialog = shown(ClearCacheDialog.class);
		assertEquals("当前共有1.17MB缓存，您确定要删除吗？", ((TextView) dialog.findViewById(R.id.tv_desc)).getText().toString());
		AppRun.tap(dialog.findViewById(R.id.tv_right_btn));
		// After clearing, the label switches to "0.0M" and both cache files are gone.
		assertEquals("0.0M", size.getText().toString());
		assertFalse(new File(bitmaps, "a").exists());
		assertFalse(new File(images, "b").exists());
	}

	/** Opens the type list of the feedback screen and picks the type. */
	private static PopupWindow pickType(FeedbackActivity feedback, int type) {
		AppRun.tap(feedback.findViewById(R.id.tv_comm_type));
		// The type list is a PopupWindow, taken as the latest one the application shadow recorded.
		PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		AppRun.tap(types.getContentView().findViewById(type));
		return types;
	}

	@Test
	public void feedbackWithItsTypeReachesTheServerAndThanks() throws Exception {
		UserPagesJobsTest.login("13800000001");
		SettingActivity settings = AppRun.open(SettingActivity.class);
		AppRun.tap(settings.findViewById(R.id.tv_feedback));
		FeedbackActivity feedback = (FeedbackActivity) AppRun.follow(settings);
		// Picking a type closes the list.
		assertFalse(pickType(feedback, R.id.textview_cash_slow).isShowing());
		((EditText) feedback.findViewById(R.id.edit_comment_desc)).setText("提现要等三天");
		((EditText) feedback.findViewById(R.id.edit_contact_way)).setText("13800000001");
		AppRun.tap(feedback.findViewById(R.id.btn_resume));
		FeedbackSuccessDialog thanks = shown(FeedbackSuccessDialog.class);
		JsonObject sent = backend.state.find("feedbacks", "userId", "1");
		// The cash-slow option is sent as its label text, while the content and contact fields are
		// sent as typed.
		assertEquals("提现太慢", sent.get("questionType").getAsString());
		assertEquals("提现要等三天", sent.get("content").getAsString());
		assertEquals("13800000001", sent.get("phone").getAsString());
		AppRun.tap(thanks.findViewById(R.id.tv_left_btn));
		// The thank-you dialog's left button finishes the feedback screen.
		assertTrue(feedback.isFinishing());
	}

	@Test
	public void feedbackWithAnEmptyFieldIsNotSent() {
		FeedbackActivity feedback = AppRun.open(FeedbackActivity.class);
		AppRun.tap(feedback.findViewById(R.id.btn_resume));
		// Validation runs in the order type, content, contact, and each empty field gets its own
		// warning string.
		assertEquals(feedback.getString(R.string.feedback_comm_type_warn), ShadowToast.getTextOfLatestToast());
		pickType(feedback, R.id.textview_feedbace_other);
		AppRun.tap(feedback.findViewById(R.id.btn_resume));
		assertEquals(feedback.getString(R.string.feedback_content_warn), ShadowToast.getTextOfLatestToast());
		((EditText) feedback.findViewById(R.id.edit_comment_desc)).setText("很好");
		AppRun.tap(feedback.findViewById(R.id.btn_resume));
		assertEquals(feedback.getString(R.string.feedback_contact_warn), ShadowToast.getTextOfLatestToast());
		// settle lets any background work run, so the empty feedbacks list shows that nothing was
		// sent after the failed checks.
		AppRun.settle();
		assertEquals(0, backend.state.list("feedbacks").size());
	}

	@Test
	public void aRuleOpensItsPageFromTheStoredSettings() throws Exception {
		// Opening home first loads the stored settings that the rule link is read from.
		AppRun.open(MainHomeActivity.class);
		AppRun.settle();
		HelpActivity help = AppRun.open(HelpActivity.class);
		AppRun.tap(help.findViewById(R.id.tv_rule1));
		WebViewActivity page = (WebViewActivity) AppRun.follow(help);
		WebView web = (WebView) page.findViewById(R.id.webView);
		// The rule page's URL is built from the backend's address.
		assertEquals(backend.url() + "/files/help4.html", shadowOf(web).getLastLoadedUrl());
		assertTrue(AppRun.texts(page).contains("规则帮助"));
	}

	@Test
	public void theGamePageIsSharedAndItsDownloadsArePassedOn() throws Exception {
		MainHomeActivity home = AppRun.open(MainHomeActivity.class);
		AppRun.tap(home.findViewById(R.id.btn_xplay));
		AppRun.tap(home.findViewById(R.id.game_layout));
		WebViewActivity game = (WebViewActivity) AppRun.follow(home);
		WebView web = (WebView) game.findViewById(R.id.webView);
		assertEquals(backend.url() + "/files/game.html", shadowOf(web).getLastLoadedUrl());
		assertTrue(AppRun.texts(game).contains("玩游戏"));
		// The right button shares the game page.
		AppRun.tap(game.findViewById(R.id.right_layout));
		shown(ShareUrlDialog.class);
		// The download listener is invoked directly as the page would invoke it, and the app hands
		// the URL to a viewing activity.
		shadowOf(web).getDownloadListener().onDownloadStart(backend.url() + "/files/x.apk", "", "", "", 1);
		Intent view = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(backend.url() + "/files/x.apk", view.getDataString());
	}

	@Test
	public void anEventTileOfTheSquareShowsItsPage() throws Exception {
		// A copy of post "3" becomes an event tile with a new productId, columnType "1", jumpType
		// 1 and HTML to show.
		JsonObject event = backend.state.find("posts", "productId", "3").deepCopy();
		event.addProperty("productId", "9");
		event.addProperty("columnType", "1");
		event.addProperty("jumpType", 1);
		event.addProperty("jumpText", "<h1>活动</h1>");
		backend.state.list("posts").add(event);
		MainHomeActivity home = AppRun.open(MainHomeActivity.class);
		AppRun.settle();
		// The event appears as the first image tile of the square.
		AppRun.tap(StartJobsTest.all(home.getWindow().getDecorView(), R.id.iv_xshow_image).get(0));
		WebViewActivity page = (WebViewActivity) AppRun.follow(home);
		// jumpText is loaded as HTML data rather than as a URL.
		assertEquals("<h1>活动</h1>", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
		assertTrue(AppRun.texts(page).contains("活动信息"));
	}

	@Test
	public void aRecommendedAppIsDownloadedAndInstalled() throws Exception {
		SettingActivity settings = AppRun.open(SettingActivity.class);
		AppRun.tap(settings.findViewById(R.id.tv_app_recommend));
		RecommendAppActivity apps = (RecommendAppActivity) AppRun.follow(settings);
		AppRun.settle();
		assertTrue(AppRun.texts(apps).containsAll(java.util.Arrays.asList("推荐应用", "好玩的应用")));
		// Downloading writes the package to a file and starts the installer on it; the file holds
		// 64 × 1024 = 65536 bytes, and the backend counts one click.
		AppRun.tap(apps.findViewById(R.id.tv_download));
		Intent install = shadowOf(apps).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(64 * 1024, new File(install.getData().getPath()).length());
		assertEquals(1, backend.state.find("apps", "id", "1").get("clicks").getAsInt());
	}

	@Test
	public void theUpdateCheckOffersTheNewVersionOrSaysItIsTheLatest() {
		SettingActivity settings = AppRun.open(SettingActivity.class);
		AppRun.tap(settings.findViewById(R.id.upgrade_layout));
		// The first check offers an update; setting the backend's versionCode to 0 makes the
		// installed version the latest.
		shown(UpdateDialog.class).dismiss();
		backend.state.data.getAsJsonObject("update").addProperty("versionCode", 0);
		AppRun.tap(settings.findViewById(R.id.upgrade_layout));
		assertEquals("当前为最新版本，无需更新", ShadowToast.getTextOfLatestToast());
	}
}
