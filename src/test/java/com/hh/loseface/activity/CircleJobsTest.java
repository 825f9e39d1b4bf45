/*
 * Robolectric tests that drive the circle screens (list, home, create and edit) against the
 * Backend from AppRun, then check both the views and the JSON held in backend.state. Each test
 * starts logged out, because setUp runs first. It logs a seeded user in through login and opens a
 * screen with AppRun.open. It then taps views found by their text and asserts on toasts, started
 * intents and the circle record with id "1", which circle() reads back. The helpers build on each
 * other: click searches a root that dialog() supplies. pickPicture expects the picture source
 * dialog to be showing already, so tests tap the cover view first.
 */
package com.hh.loseface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hh.loseface.widget.CreateCircleDialog;
import com.rongc.dmx.R;

import app.AppRun;
import app.model.UserAccountInfo;
import app.util.LoginManager;
import backend.Backend;

/** The circle jobs against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class CircleJobsTest {

	/**
	 * Set afresh in setUp for each test; tests read and change its state directly, for example
	 * adding a member before a screen opens.
	 */
	private Backend backend;

	@Before
	public void setUp() {
		backend = AppRun.backend();
		// LoginManager is a singleton, so this clears any login a previous test left behind before
		// the test logs in on its own.
		LoginManager.getinstance().setLogin(false, null, -1);
	}

	/** Logs the user in as the login screen's reply does. */
	private void login(String id) {
		// The token comes from backend.state.login for the seeded user record matched by userId,
		// so the screens' requests carry a token issued by this backend.
		UserAccountInfo me = new UserAccountInfo();
		me.userId = id;
		me.tokenId = backend.state.login(backend.state.find("users", "userId", id));
		LoginManager.getinstance().setLogin(true, me, 0);
	}

	private JsonObject circle() {
		// Read again on every call, so assertions see the backend's current data; the dissolve
		// test expects null here once the circle is removed.
		return backend.state.find("circles", "id", "1");
	}

	private static boolean has(JsonArray a, String v) {
		// A missing array counts as not containing the value, and the value is compared as a JSON
		// string primitive.
		return a != null && a.contains(new com.google.gson.JsonPrimitive(v));
	}

	/** Taps the view that shows the text, in the window or the latest dialog. */
	private static void click(View root, String text) {
		// Settles first so pending work has run before the text is searched for; the assertion
		// message is the missing text.
		AppRun.settle();
		View v = AppRun.withText(root, text);
		assertTrue(text, v != null);
		// The text usually sits in a TextView inside a clickable row or button, so the walk climbs
		// to the nearest ancestor that has a click listener and taps that.
		while (!v.hasOnClickListeners()) {
			v = (View) v.getParent();
		}
		AppRun.tap(v);
	}

	private static View dialog() {
		// The decor view of the most recent dialog, so text searches cover the whole dialog
		// content.
		return ShadowDialog.getLatestDialog().getWindow().getDecorView();
	}

	private CircleHomeActivity home(String id) {
		// Logs in as the given user and opens the home of circle "1" through the "circleId" extra,
		// settling before returning so the test sees the screen after its first round of work.
		login(id);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleHomeActivity.class);
		intent.putExtra("circleId", "1");
		CircleHomeActivity home = AppRun.open(CircleHomeActivity.class, intent);
		AppRun.settle();
		return home;
	}

	/** Picks a picture in the gallery that the screen opened. */
	private static void pickPicture(Activity screen) throws Exception {
		// The screen must already show its picture source dialog; this taps its album entry.
		click(dialog(), "从相册中选择");
		// The 8x8 PNG is written before the result is delivered, because the returned Uri points
		// at this file.
		File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.png");
		FileOutputStream out = new FileOutputStream(picture);
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
		// Checks that the screen started a gallery pick for result, not some other activity,
		// before answering it.
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// Answers the pick with RESULT_OK and the file Uri, as a gallery would.
		shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		AppRun.settle();
	}

	@Test
	public void theListShowsFollowedCirclesAndASearchOpensOne() {
		// User 1 follows one circle; the list shows its count, section, name and picture count, a
		// refresh leaves exactly one latest image, and a search result opens circle "1".
		login("1");
		CircleListActivity list = AppRun.open(CircleListActivity.class);
		AppRun.settle();
		List<String> texts = AppRun.texts(list);
		assertTrue(texts.containsAll(java.util.Arrays.asList("1个兴趣圈", "我关注的", "彩绘圈", "3张图")));
		list.circleListView.refresh();
		AppRun.settle();
		assertEquals(1, ((ViewGroup) list.findViewById(R.id.latest_image_layout)).getChildCount());
		// Only typing is needed: the search view replaces the circle list without any submit step.
		list.edit_search.setText("阿星");
		AppRun.settle();
		assertEquals(View.GONE, list.circleListView.getVisibility());
		click(list.circleSearchView, "全部圈子");
		Intent open = shadowOf(list).getNextStartedActivity();
		assertEquals(CircleHomeActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("1", open.getStringExtra("circleId"));
	}

	@Test
	public void aSearchWithoutResultsSaysSo() {
		login("1");
		CircleListActivity list = AppRun.open(CircleListActivity.class);
		// A query with no matching circle gives a toast that quotes the query back.
		list.edit_search.setText("足球");
		AppRun.settle();
		assertTrue(ShadowToast.showedToast("亲，没有搜索到“足球”相关兴趣圈"));
	}

	@Test
	public void aVisitorJoinsTheCircleSeesItsMembersAndLeaves() {
		// User 3 starts outside the circle, which has 3 works and 2 users; following adds "3" to
		// members and the user count goes to 3.
		CircleHomeActivity home = home("3");
		assertTrue(AppRun.texts(home).containsAll(java.util.Arrays.asList("彩绘圈", "画画的朋友", "作品(3)", "用户(2)")));
		assertEquals(3, home.productLists.size());
		click(home.btn_follow, "关注");
		assertTrue(has(circle().getAsJsonArray("members"), "3"));
		assertTrue(AppRun.texts(home).containsAll(java.util.Arrays.asList("取消关注", "用户(3)")));
		// The members tab lists users in order, and the new member is third, at index 2.
		AppRun.tap(home.findViewById(R.id.msg_tab));
		assertEquals("萌宠达人", home.userLists.get(2).nickName);
		assertTrue(AppRun.texts(home).containsAll(java.util.Arrays.asList("作品：2", "评论：2")));
		// Unfollowing removes "3" from members again and the button text goes back to the follow
		// label.
		click(home.btn_follow, "取消关注");
		assertFalse(has(circle().getAsJsonArray("members"), "3"));
		assertEquals("关注", home.btn_follow.getText().toString());
	}

	@Test
	public void theOwnerHidesAWorkFromTheCircle() {
		// User 2 owns the circle, so there is no follow button; the menu's hide option shows the
		// submit button.
		CircleHomeActivity home = home("2");
		assertEquals(View.GONE, home.btn_follow.getVisibility());
		AppRun.tap(home.findViewById(R.id.right_layout));
		click(dialog(), "不看某些图");
		assertEquals(View.VISIBLE, home.btn_submit.getVisibility());
		// Settles so the rows with their checkboxes are laid out before the first one is checked.
		AppRun.settle();
		((CheckBox) home.circleHomeListView.findViewById(R.id.edit_checkBox)).setChecked(true);
		AppRun.tap(home.btn_submit);
		assertTrue(ShadowToast.showedToast("操作成功"));
		// Submitting stores work "3" under hidden and drops it from the list, 3 works becoming 2,
		// and leaves edit mode.
		assertTrue(has(circle().getAsJsonArray("hidden"), "3"));
		assertEquals(2, home.productLists.size());
		assertEquals(View.GONE, home.btn_submit.getVisibility());
	}

	@Test
	public void scrollingToTheLastWorkLoadsTheNextPage() {
		// Ten copies of post "1" plus the 3 seeded works make 13; the first page holds 10 and
		// scrolling to the end loads the other 3.
		AppRun.copies(backend, "posts", "productId", "1", 10);
		CircleHomeActivity home = home("1");
		assertEquals(10, home.productLists.size());
		// Thirty scrolls of 200 pixels are meant to get past the last of the 10 rows so the next
		// page is requested.
		for (int i = 0; i < 30; i++) {
			home.circleHomeListView.scrollListBy(200);
		}
		AppRun.settle();
		assertEquals(13, home.productLists.size());
	}

	@Test
	@Config(qualifiers = "h3000dp")
	public void theOwnerPinsOneMemberAndRemovesAnother() {
		// Adds user 3 to the members in the backend before the owner opens the screen, so three
		// members are listed.
		circle().getAsJsonArray("members").add("3");
		CircleHomeActivity home = home("2");
		AppRun.tap(home.findViewById(R.id.msg_tab));
		assertEquals("萌宠达人", home.userLists.get(2).nickName);
		// With the tall screen every member row is a laid-out child, so child 3 exists to be
		// long-pressed.
		home.circleHomeListView.getChildAt(3).performLongClick();
		click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "置顶");
		assertTrue(has(circle().getAsJsonArray("top"), "3"));
		// Pinning stores "3" under top and moves that member to the head of the list.
		assertEquals("萌宠达人", home.userLists.get(0).nickName);
		// After the pin the order changed, so the same child position now holds user 1, whom the
		// remove option takes out, leaving 2 users.
		home.circleHomeListView.getChildAt(3).performLongClick();
		click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "移出");
		assertFalse(has(circle().getAsJsonArray("members"), "1"));
		assertEquals(2, home.userLists.size());
	}

	@Test
	public void aMemberMessagesTheOwner() {
		// Member 1 asks to message the owner; the chat screen gets the owner's id "2" behind the
		// ChatUtils.CHAT_IDPR prefix.
		CircleHomeActivity home = home("1");
		AppRun.tap(home.findViewById(R.id.right_layout));
		click(dialog(), "给圈主私信");
		Intent chat = shadowOf(home).getNextStartedActivity();
		assertEquals(com.easemob.chatxshow.activity.ChatActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals(app.chat.ChatUtils.CHAT_IDPR + "2", chat.getStringExtra("userId"));
	}

	@Test
	public void aUserWithoutCirclesIsOfferedToCreateOneAndCreatesItWithACover() throws Exception {
		// User 3 has no circle, so the list offers to create one.
		login("3");
		CircleListActivity list = AppRun.open(CircleListActivity.class);
		AppRun.settle();
		// picked among the shown dialogs, as a late dialog may open after it
		click(AppRun.shown(CreateCircleDialog.class).getWindow().getDecorView(), "创建");
		// The tap starts CircleCreateActivity; AppRun.follow returns that started screen.
		CircleCreateActivity create = (CircleCreateActivity) AppRun.follow(list);
		((TextView) create.findViewById(R.id.edit_circle_name)).setText("萌宠圈");
		((TextView) create.findViewById(R.id.edit_circle_introduce)).setText("晒萌宠");
		AppRun.tap(create.findViewById(R.id.iv_circle_cover));
		pickPicture(create);
		AppRun.tap(create.findViewById(R.id.right_layout));
		assertTrue(ShadowToast.showedToast("成功创建圈子萌宠圈"));
		assertTrue(create.isFinishing());
		// The created circle is looked up by name; its intro, its logo pointing at the uploaded
		// cover and its creator as member are all checked.
		JsonObject made = backend.state.find("circles", "name", "萌宠圈");
		assertEquals("晒萌宠", made.get("depict").getAsString());
		assertTrue(made.get("logo").getAsString().endsWith("/files/u1.jpg"));
		// The cover upload is held in the backend's files as u1.jpg with a non-empty body.
		assertTrue(backend.state.files.get("u1.jpg").length > 0);
		assertTrue(has(made.getAsJsonArray("members"), "3"));
		AppRun.settle();
		// After settling, the list shows a created-by-me section holding the new circle and its
		// intro.
		assertTrue(AppRun.texts(list).containsAll(java.util.Arrays.asList("我创建的", "萌宠圈", "晒萌宠")));
	}

	@Test
	public void creatingChecksTheNameFirstAndTheServerRefusesATakenName() throws Exception {
		// An empty name is refused on the screen with a toast.
		login("3");
		CircleCreateActivity create = AppRun.open(CircleCreateActivity.class);
		AppRun.tap(create.findViewById(R.id.right_layout));
		assertTrue(ShadowToast.showedToast("亲，需给圈子赐名噢"));
		((TextView) create.findViewById(R.id.edit_circle_name)).setText("彩绘圈");
		((TextView) create.findViewById(R.id.edit_circle_introduce)).setText("重名");
		AppRun.tap(create.findViewById(R.id.iv_circle_cover));
		pickPicture(create);
		AppRun.tap(create.findViewById(R.id.right_layout));
		assertTrue(ShadowToast.showedToast("创建圈子失败,圈子名称已存在"));
		assertFalse(create.isFinishing());
		assertEquals(1, backend.state.list("circles").size());
	}

	@Test
	public void theOwnerEditsTheIntroAndCoverThroughManage() throws Exception {
		// The owner reaches CircleEditActivity through the menu's manage option, and the circle's
		// name is shown there.
		CircleHomeActivity home = home("2");
		AppRun.tap(home.findViewById(R.id.right_layout));
		click(dialog(), "管理");
		CircleEditActivity edit = (CircleEditActivity) AppRun.follow(home);
		assertTrue(AppRun.texts(edit).contains("彩绘圈"));
		((TextView) edit.findViewById(R.id.edit_circle_introduce)).setText("");
		// An empty intro is refused with a toast before anything is saved.
		AppRun.tap(edit.findViewById(R.id.btn_submit));
		assertTrue(ShadowToast.showedToast("请输入圈子说明"));
		((TextView) edit.findViewById(R.id.edit_circle_introduce)).setText("一起画画");
		AppRun.tap(edit.findViewById(R.id.iv_circle_cover));
		pickPicture(edit);
		// The new intro and the uploaded cover are stored on circle "1" and the edit screen
		// closes.
		AppRun.tap(edit.findViewById(R.id.btn_submit));
		assertTrue(ShadowToast.showedToast("成功修改圈子资料"));
		assertEquals("一起画画", circle().get("depict").getAsString());
		assertTrue(circle().get("logo").getAsString().endsWith("/files/u1.jpg"));
		assertTrue(edit.isFinishing());
	}

	@Test
	public void theOwnerDissolvesTheCircle() throws Exception {
		CircleHomeActivity home = home("2");
		// Opens the edit screen directly, handing over the home screen's circleEntity as the
		// "circleEntity" extra.
		Intent intent = new Intent(home, CircleEditActivity.class);
		intent.putExtra("circleEntity", home.circleEntity);
		CircleEditActivity edit = AppRun.open(CircleEditActivity.class, intent);
		AppRun.tap(edit.findViewById(R.id.right_layout));
		// Confirming the dissolve removes the circle from the backend, shows a toast naming it and
		// finishes both the edit and the home screens.
		click(dialog(), "残忍执行");
		assertEquals(null, circle());
		assertTrue(ShadowToast.showedToast("成功解散圈子彩绘圈"));
		assertTrue(edit.isFinishing());
		assertTrue(home.isFinishing());
	}
}
