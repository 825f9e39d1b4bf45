/*
 * Robolectric tests for bounty retouch requests, driven through PricePsActivity,
 * PsProductActivity, the photo editor and the me tab against the Backend from AppRun. A session is
 * stored through AppSettings with a backend-issued token, and setUp clears LoginManager first.
 * Most tests use the seeded request with joinId "1": openRequest moves its addTime to now, while
 * the first test opens it as seeded to see the timeout. The tests check screen text and toasts
 * along with balances, counters and records in backend.state. row climbs from a found view to its
 * list row so that the list's item click is the one tapped.
 */
package com.hh.loseface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rongc.dmx.R;

import app.AppRun;
import app.util.AppSettings;
import app.util.LoginManager;
import backend.Backend;
import backend.State;

/** Browsing, opening, answering, adopting and passing on bounty retouch requests. */
@RunWith(RobolectricTestRunner.class)
public class PricePsJobsTest {

	/**
	 * Set afresh in setUp for each test.
	 */
	private Backend backend;

	@Before
	public void setUp() {
		backend = AppRun.backend();
		// Leaves the LoginManager singleton logged out so an earlier test's login does not carry
		// over.
		LoginManager.getinstance().setLogin(false, null, -1);
	}

	/** A stored session of the seed user. */
	static void login(Backend backend, String userId) {
		// Stores the user id and a token from backend.state.login for the seeded user record in
		// AppSettings; it is static so other tests can pass their own backend.
		AppSettings.setUserId(userId);
		AppSettings.setTokenId(backend.state.login(backend.state.find("users", "userId", userId)));
	}

	private void login(String userId) {
		login(backend, userId);
	}

	/** The list row (the list's direct child) that holds the view. */
	static View row(View v) {
		// Climbs until the parent is an AbsListView, so the returned view is the row the list
		// handles item clicks for.
		while (!(v.getParent() instanceof android.widget.AbsListView)) {
			v = (View) v.getParent();
		}
		return v;
	}

	@Test
	public void allRequestsAreListedAndARowOpensTheRequestWithItsAnswers() throws Exception {
		// The home screen's play tab leads to the list of all requests; its row shows the title,
		// floors and people, and the bounty of 5.
		MainHomeActivity home = AppRun.open(MainHomeActivity.class);
		AppRun.tap(home.findViewById(R.id.btn_xplay));
		AppRun.tap(home.findViewById(R.id.tv_ps_more));
		PricePsActivity all = (PricePsActivity) AppRun.follow(home);
		AppRun.settle();
		assertTrue(AppRun.texts(all).containsAll(java.util.Arrays.asList("帮我P成明星脸", "1楼/1人", "悬赏5元")));
		AppRun.tap(row(AppRun.withText(all.getWindow().getDecorView(), "帮我P成明星脸")));
		PsProductActivity request = (PsProductActivity) AppRun.follow(all);
		AppRun.settle();
		// a day after it was posted, the bounty went back to the asker
		assertTrue(AppRun.texts(request).contains("选赏超时，赏金已收回"));
		// Asker 1's balance after the bounty came back stands at 25.
		assertEquals(25.0, backend.state.find("users", "userId", "1").get("balance").getAsDouble(), 0.001);
		// Scrolling to position 1 lays out the first answer's row before its texts are read.
		request.image_ps_listView.setSelection(1);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(AppRun.texts(request).containsAll(java.util.Arrays.asList("P好了", "画师阿星", "1楼")));
	}

	/** The seed request as if posted an hour ago, opened as its list row opens it. */
	private PsProductActivity openRequest() {
		// With addTime set to now, the request is inside its bounty time, so adopting and
		// answering are still open.
		backend.state.find("demands", "joinId", "1").addProperty("addTime", State.now());
		PsProductActivity request = AppRun.open(PsProductActivity.class,
				new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PsProductActivity.class).putExtra("joinId", "1"));
		AppRun.settle();
		return request;
	}

	@Test
	public void theAskerAdoptsAnAnswerOnceAndItsPainterGetsTheBounty() {
		// User 1 asked the request, so the adopt control shows on the answer.
		login("1");
		PsProductActivity request = openRequest();
		request.image_ps_listView.setSelection(1);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		View adopt = StartJobsTest.all(request.getWindow().getDecorView(), R.id.layout_get).get(0);
		AppRun.tap(adopt);
		AppRun.settle();
		assertEquals("采纳成功", ShadowToast.getTextOfLatestToast());
		// The painter of answer 1, user 2, receives the 5 bounty, and the answer is marked isGet
		// "1" and shown as chosen.
		assertEquals(5.0, backend.state.find("users", "userId", "2").get("balance").getAsDouble(), 0.001);
		assertEquals("1", backend.state.find("psAnswers", "id", "1").get("isGet").getAsString());
		assertEquals(View.VISIBLE, StartJobsTest.all(request.getWindow().getDecorView(), R.id.iv_has_choosed).get(0).getVisibility());
		// A second adoption fails and the painter's balance stays at 5.
		AppRun.tap(adopt);
		AppRun.settle();
		assertEquals("采纳失败", ShadowToast.getTextOfLatestToast());
		assertEquals(5.0, backend.state.find("users", "userId", "2").get("balance").getAsDouble(), 0.001);
	}

	@Test
	public void aPainterAnswersARequestThroughTheEditor() throws Exception {
		// User 2, the painter, answers the request; the login type is set to 0 as well as the
		// session.
		login("2");
		AppSettings.setLoginType(0);
		PsProductActivity request = openRequest();
		AppRun.tap(request.findViewById(R.id.btn_ps_image));
		AppRun.tap(AppRun.shown(com.hh.loseface.widget.ChoosePsDialog.class).getView().findViewById(R.id.edit_ps_layout));
		// The editor entry of ChoosePsDialog sets the shared picture type to "7" before
		// EditPhotoActivity opens.
		assertEquals("7", com.hh.loseface.AppConstants.imageMsgEntity.type);
		Activity edit = AppRun.follow(request);
		assertTrue(edit instanceof EditPhotoActivity);
		AppRun.tap(edit.findViewById(R.id.right_layout));
		SharePreviewActivity preview = (SharePreviewActivity) AppRun.follow(edit);
		((TextView) preview.findViewById(R.id.edit_imagemark)).setText("P成明星了");
		// Publishing from the share preview stores an answer by user 2 for request "1" with the
		// typed description, and closes both the preview and the editor.
		AppRun.tap(preview.findViewById(R.id.right_layout));
		AppRun.settle();
		JsonObject answer = backend.state.find("psAnswers", "description", "P成明星了");
		assertEquals("2", answer.get("userId").getAsString());
		assertEquals("1", answer.get("joinId").getAsString());
		assertTrue(preview.isFinishing());
		assertTrue(edit.isFinishing());
	}

	@Test
	public void theAnswersShowFullScreenAndArePraised() throws Exception {
		login("3");
		PricePsActivity all = AppRun.open(PricePsActivity.class);
		AppRun.settle();
		ViewGroup images = (ViewGroup) StartJobsTest.all(all.getWindow().getDecorView(), R.id.image_container).get(0);
		// The second picture of the first request's image row opens the full-screen preview on the
		// first of its 2 pictures.
		AppRun.tapPicture(images.getChildAt(1));
		PsImagePreviewActivity preview = (PsImagePreviewActivity) AppRun.follow(all);
		AppRun.settle();
		assertEquals("1/2", ((TextView) preview.findViewById(R.id.tv_num)).getText().toString());
		preview.pager.setCurrentItem(1);
		assertEquals("2/2", ((TextView) preview.findViewById(R.id.tv_num)).getText().toString());
		// Praising on page 2 raises post "3"'s praiseCount to 3.
		AppRun.tap(preview.findViewById(R.id.praise_layout));
		AppRun.settle();
		assertEquals("3", backend.state.find("posts", "productId", "3").get("praiseCount").getAsString());
		// The comments screen receives the request's joinId and the current page as position 1.
		AppRun.tap(preview.findViewById(R.id.discuss_layout));
		Intent comments = shadowOf(preview).getNextStartedActivity();
		assertEquals("1", comments.getStringExtra("joinId"));
		assertEquals(1, comments.getIntExtra("position", -1));
	}

	@Test
	public void theAnswersOfARequestThatIsGoneTakeAPraiseTapWithoutPraising() throws Exception {
		login("3");
		PricePsActivity all = AppRun.open(PricePsActivity.class);
		AppRun.settle();
		ViewGroup images = (ViewGroup) StartJobsTest.all(all.getWindow().getDecorView(), R.id.image_container).get(0);
		AppRun.tapPicture(images.getChildAt(1));
		// The request is removed after the picture was tapped but before the preview is followed,
		// so the preview works on a request that no longer exists.
		backend.state.list("demands").remove(backend.state.find("demands", "joinId", "1"));
		PsImagePreviewActivity preview = (PsImagePreviewActivity) AppRun.follow(all);
		AppRun.tap(preview.findViewById(R.id.praise_layout));
		// A praise tap then gives the load failure toast and post "1"'s praiseCount stays at 1.
		assertEquals("数据加载失败", ShadowToast.getTextOfLatestToast());
		assertEquals("1", backend.state.find("posts", "productId", "1").get("praiseCount").getAsString());
	}

	/** The "more" popup of the request. */
	private static View more(PsProductActivity request) {
		// Taps the first more button in the window and returns the content of the popup it opened.
		AppRun.tap(StartJobsTest.all(request.getWindow().getDecorView(), R.id.layout_more).get(0));
		return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	@Test
	public void aRequestIsSharedSavedAndReported() throws Exception {
		login("3");
		PsProductActivity request = openRequest();
		// Sharing raises the request post's shareCount to 1.
		AppRun.tap(more(request).findViewById(R.id.layout_share));
		AppRun.settle();
		assertEquals("1", backend.state.find("posts", "productId", "1").get("shareCount").getAsString());
		int discussed = request.psSrcEntity.discussCount;
		AppRun.tap(more(request).findViewById(R.id.layout_download));
		AppRun.settle();
		// Saving leaves the request's discussCount as it was.
		assertEquals(discussed, request.psSrcEntity.discussCount);
		// The toast is a fixed save prefix followed by the file name; stripping the prefix gives
		// the name under SAVE_DIR.
		String saved = ShadowToast.getTextOfLatestToast().toString().replace("已经成功保存在/X秀/", "");
		assertTrue(new File(app.util.StorageUtils.SAVE_DIR, saved).length() > 0);
		assertEquals("1", backend.state.find("posts", "productId", "1").get("downloadCount").getAsString());
		AppRun.tap(more(request).findViewById(R.id.layout_report));
		// Choosing a reason in ReportReasonDialog stores a report with that reason and closes the
		// request.
		AppRun.tap(AppRun.withText(AppRun.shown(com.hh.loseface.widget.ReportReasonDialog.class).getWindow().getDecorView(), "广告"));
		AppRun.settle();
		assertEquals("广告", backend.state.list("reports").get(0).getAsJsonObject().get("reason").getAsString());
		assertTrue(request.isFinishing());
	}

	@Test
	public void myRequestsAndTheAdoptedListOpenFromTheMeTab() throws Exception {
		// User 1 opens the me tab; both the my requests entry and the adopted entry open lists
		// that include the seeded request.
		login("1");
		AppSettings.setLoginType(0);
		MainHomeActivity home = AppRun.open(MainHomeActivity.class);
		AppRun.settle();
		AppRun.tap(home.findViewById(R.id.btn_user));
		AppRun.settle();
		AppRun.tap(home.findViewById(R.id.home_myps_layout));
		Activity mine = AppRun.follow(home);
		assertTrue(mine instanceof UserPricePsActivity);
		AppRun.settle();
		assertTrue(AppRun.texts(mine).contains("帮我P成明星脸"));
		AppRun.tap(home.findViewById(R.id.home_adopted_layout));
		Activity adopted = AppRun.follow(home);
		assertTrue(adopted instanceof UserAdoptedActivity);
		AppRun.settle();
		assertTrue(AppRun.texts(adopted).contains("帮我P成明星脸"));
	}
}
