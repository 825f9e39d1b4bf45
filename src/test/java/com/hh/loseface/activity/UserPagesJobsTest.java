/*
 * Covers other users' and painters' home pages, commissions to a painter, the painter works list
 * and the favourites list. login() runs LoginManager.loginSelf directly with stored phone
 * credentials, so a session exists without opening the home screen. of() builds the intent that
 * names the page's user through the "discussUserId" extra. Tests open a screen, settle, and
 * compare its visible texts, the intents it starts, or the records backend.state holds.
 */
package com.hh.loseface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hh.loseface.content.UserhomeViewTest;
import com.hh.loseface.widget.SuccessDialog;
import com.rongc.dmx.R;

import app.AppRun;
import app.util.AppSettings;
import app.util.LoginManager;
import backend.Backend;

/** Other users' and painters' pages, commissions, painters' works and favourites. */
@RunWith(RobolectricTestRunner.class)
public class UserPagesJobsTest {

	/**
	 * Set before each test from AppRun.backend().
	 */
	private Backend backend;

	@Before
	public void setUp() {
		backend = AppRun.backend();
		// Clears the shared session so only tests that call login() have one.
		LoginManager.getinstance().setLogin(false, null, -1);
	}

	/** Logs in with a stored phone login, as the home screen does on start. */
	static void login(String mobile) {
		AppSettings.setLoginType(0);
		AppSettings.setPhoneNum(mobile);
		AppSettings.setPassword("123456");
		// Unlike the other suites' stored logins, no client id is set here and home is never
		// opened; loginSelf is called directly and settle waits for its reply.
		LoginManager.getinstance().loginSelf();
		AppRun.settle();
	}

	static Intent of(Class<?> screen, String userId) {
		// Every page of another user reads that user's id from the "discussUserId" extra.
		return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen).putExtra("discussUserId", userId);
	}

	@Test
	public void anotherUsersHomeShowsTheirPageAndMessagesThem() {
		login("13800000001");
		UserHomeActivity home = AppRun.open(UserHomeActivity.class, of(UserHomeActivity.class, "2"));
		AppRun.settle();
		java.util.List<String> texts = AppRun.texts(home);
		// The texts are passed as the failure message so a mismatch shows everything the page
		// rendered.
		assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("画师阿星", "粉丝1", "获赞3", "作品(2)", "评论(2)")));
		AppRun.tap(home.findViewById(R.id.btn_sendmsg));
		Intent chat = shadowOf(home).getNextStartedActivity();
		assertEquals(com.easemob.chatxshow.activity.ChatActivity.class.getName(), chat.getComponent().getClassName());
		// Only the end of the chat user id is checked, since it must end in the page user's id
		// "2".
		assertTrue(chat.getStringExtra("userId").endsWith("2"));
	}

	@Test
	public void aPaintersHomeTakesACommission() throws Exception {
		login("13800000001");
		PainterHomeActivity painter = AppRun.open(PainterHomeActivity.class, of(PainterHomeActivity.class, "2"));
		AppRun.settle();
		// The age is worked out from the painter's birthday to today, so the expected text stays
		// right as years pass.
		String age = String.valueOf(java.time.Period.between(java.time.LocalDate.of(1998, 3, 20), java.time.LocalDate.now()).getYears());
		// The first ten texts must appear in exactly this order.
		assertEquals(java.util.Arrays.asList("画师阿星", "上海", age, "插画师", "1", "3", "1", "用画笔记录快乐", "擅长Q版头像", "作品范围：头像"),
				AppRun.texts(painter).subList(0, 10));
		AppRun.tap(painter.findViewById(R.id.btn_product_require));
		ProductRequireActivity require = (ProductRequireActivity) AppRun.follow(painter);
		AppRun.settle();
		// Choosing this style in the grid is stored as typeId "3" in the commission below.
		assertTrue(UserhomeViewTest.click(require.findViewById(R.id.content_gridView), "写实"));
		((EditText) require.findViewById(R.id.edit_require)).setText("画成Q版");
		((EditText) require.findViewById(R.id.edit_contact)).setText("13800000001");
		AppRun.tap(require.findViewById(R.id.btn_submit));
		// The commission is found by the painter's id, "2", under drawId.
		JsonObject commission = backend.state.find("commissions", "drawId", "2");
		assertEquals("3", commission.get("typeId").getAsString());
		assertEquals("画成Q版", commission.get("description").getAsString());
		assertTrue(ShadowDialog.getLatestDialog() instanceof SuccessDialog);
	}

	@Test
	public void aPaintersHomeLoadsTheNextPageOfWorksAtTheEnd() {
		// Adds 11 copies of post 1, enough for the painter's works to need a second page.
		AppRun.copies(backend, "posts", "productId", "1", 11);
		PainterHomeActivity painter = AppRun.open(PainterHomeActivity.class, of(PainterHomeActivity.class, "2"));
		AppRun.settle();
		int rows = painter.userHomeListView.getCount();
		UserhomeViewTest.toEnd(painter.userHomeListView);
		AppRun.settle();
		// Scrolling to the end must load more rows, so the count grows past what the first page
		// held.
		assertTrue(painter.userHomeListView.getCount() > rows);
	}

	@Test
	public void thePaintersWorksListLoadsMoreUntilTheEnd() {
		PainterProductActivity works = AppRun.open(PainterProductActivity.class);
		AppRun.settle();
		assertTrue(AppRun.texts(works).toString(), AppRun.texts(works).contains("彩绘头像"));
		ListView list = (ListView) works.findViewById(R.id.painter_product_listView);
		UserhomeViewTest.toEnd(list);
		AppRun.settle();
		// The footer view is found inside the list and shows its end text once nothing more can
		// load.
		assertEquals("没有更多数据了", ((TextView) list.findViewById(R.id.tv_loading)).getText().toString());
	}

	@Test
	public void favouritesSelectAWorkAndDeleteIt() {
		login("13800000001");
		UserCollectionActivity favourites = AppRun.open(UserCollectionActivity.class);
		AppRun.settle();
		// The right title button turns on select mode and shows the delete bar.
		AppRun.tap(favourites.findViewById(R.id.right_layout));
		assertEquals(View.VISIBLE, favourites.findViewById(R.id.layout_delete).getVisibility());
		View box = favourites.findViewById(R.id.checkbox);
		AppRun.tap(box);
		// Ticking one box sets the delete label's count to 1.
		assertEquals("删除(1)", ((TextView) favourites.findViewById(R.id.tv_delete)).getText().toString());
		AppRun.tap(favourites.findViewById(R.id.tv_delete));
		assertEquals("[0]", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aCommissionWithoutASessionOpensTheLogin() throws Exception {
		PainterHomeActivity painter = AppRun.open(PainterHomeActivity.class, of(PainterHomeActivity.class, "2"));
		AppRun.settle();
		AppRun.tap(painter.findViewById(R.id.btn_product_require));
		ProductRequireActivity require = (ProductRequireActivity) AppRun.follow(painter);
		AppRun.settle();
		((EditText) require.findViewById(R.id.edit_require)).setText("画成Q版");
		AppRun.tap(require.findViewById(R.id.btn_submit));
		// Without contact details the submit stops at a toast, before any login check.
		assertEquals("请填写联系方式，方便联系您", ShadowToast.getTextOfLatestToast());
		((EditText) require.findViewById(R.id.edit_contact)).setText("13800000001");
		AppRun.tap(require.findViewById(R.id.btn_submit));
		// With contact filled but no session, submit starts the login screen and the backend gets
		// no commission.
		assertEquals(LoginActivity.class.getName(), shadowOf(require).getNextStartedActivity().getComponent().getClassName());
		assertTrue(backend.state.list("commissions").size() == 0);
	}
}
