/*
 * Drives the message centre, the notice lists, push notifications and the private and support
 * chats the way a user would, then checks screens, started intents, toasts, posted notifications
 * and the orders and messages in backend.state. Before each test, setUp takes the Backend from
 * AppRun and clears any login. A test must therefore log in itself, through AppRun.login or
 * chatLogin, before it reaches a screen that needs a user. Small helpers open one screen or
 * perform one user action, and they settle before the test reads what is shown.
 */
package com.hh.loseface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chatxshow.activity.ChatActivity;
import com.hh.loseface.BaseApplication;
import com.rongc.dmx.R;
import com.tencent.android.tpush.XGNotifaction;

import app.AppRun;
import app.util.DbRepository;
import app.util.LoginManager;
import backend.Backend;

/** The message, notice, chat, support and push jobs against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

	/**
	 * Backend whose state the assertions read and also edit directly; for example, a message is
	 * removed before the app tries to delete it.
	 */
	private Backend backend;

	@Before
	public void setUp() {
		backend = AppRun.backend();
		// Logging out first keeps a user from an earlier test from carrying over; tests that need
		// a user log in after this.
		LoginManager.getinstance().setLogin(false, null, -1);
	}

	/**
	 * Reaches the centre as a user does, through the home screen's right_layout. This needs a
	 * login: without one the tap starts LoginActivity instead, and the cast to MessageActivity
	 * fails.
	 */
	private MessageActivity centre() throws Exception {
		MainHomeActivity home = AppRun.open(MainHomeActivity.class);
		AppRun.tap(home.findViewById(R.id.right_layout));
		MessageActivity centre = (MessageActivity) AppRun.follow(home);
		// Settling lets the centre finish loading before callers read counts or texts.
		AppRun.settle();
		return centre;
	}

	/**
	 * Opens a notice list directly with its type extra, skipping the centre. The tests use type 3
	 * for the list that the praised row opens and type 1 for the list that holds the system
	 * notices.
	 */
	private NotifyActivity notices(int type) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotifyActivity.class).putExtra("type", type);
		NotifyActivity notify = AppRun.open(NotifyActivity.class, intent);
		AppRun.settle();
		return notify;
	}

	@Test
	public void theMessageCentreOpensFromHomeWithChatsNoticesAndSupport() throws Exception {
		AppRun.login("1");
		MessageActivity centre = centre();
		List<String> texts = AppRun.texts(centre);
		// containsAll checks only that the tab labels are present; the taps below pin their pages,
		// with 客服 on page 2 and 通知 on page 1.
		assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("私信", "通知", "客服")));
		AppRun.tap(AppRun.withText(centre.tab_radioGroup, "客服"));
		assertEquals(2, centre.message_view_pager.getCurrentItem());
		AppRun.tap(AppRun.withText(centre.tab_radioGroup, "通知"));
		assertEquals(1, centre.message_view_pager.getCurrentItem());
	}

	@Test
	public void withoutALoginTheMessageButtonOpensTheLogin() {
		MainHomeActivity home = AppRun.open(MainHomeActivity.class);
		AppRun.tap(home.findViewById(R.id.right_layout));
		assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theNoticeCountsShowAndARowOpensItsList() throws Exception {
		AppRun.login("1");
		MessageActivity centre = centre();
		View window = centre.getWindow().getDecorView();
		// For user 1 the praise count reads 1 and the system count is shown, while the discussed
		// count stays hidden; the notice tab's red dot is on until that tab is opened.
		assertEquals("1", ((TextView) window.findViewById(R.id.tv_praise_num)).getText().toString());
		assertEquals(View.VISIBLE, window.findViewById(R.id.tv_system_num).getVisibility());
		assertEquals(View.GONE, window.findViewById(R.id.tv_discussed_num).getVisibility());
		assertEquals(View.VISIBLE, window.findViewById(R.id.red_point_2).getVisibility());
		AppRun.tap(AppRun.withText(centre.tab_radioGroup, "通知"));
		// Opening the 通知 tab hides the dot as INVISIBLE, not GONE, so the exact value is checked.
		assertEquals(View.INVISIBLE, window.findViewById(R.id.red_point_2).getVisibility());
		AppRun.tap(window.findViewById(R.id.praised_notify_layout));
		Intent list = shadowOf(centre).getNextStartedActivity();
		assertEquals(NotifyActivity.class.getName(), list.getComponent().getClassName());
		// The praised row passes type 3, the same list that notices(3) opens in the next test.
		assertEquals(3, list.getIntExtra("type", 0));
	}

	@Test
	public void theNoticeListMarksReadAndATapOpensThePost() {
		AppRun.login("1");
		NotifyActivity notify = notices(3);
		assertTrue(AppRun.texts(notify).containsAll(java.util.Arrays.asList("画师阿星", "下载了")));
		// Just opening the list marks message 1 read in the backend, before any row is tapped.
		assertTrue(backend.state.find("messages", "id", "1").get("read").getAsBoolean());
		ListView list = (ListView) notify.findViewById(R.id.id_stickynavlayout_innerscrollview);
		// A click on position 0 stands for tapping the first notice. Its post id, 2, reaches
		// ProductDetailActivity inside a serialized ProductDetail.
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent detail = shadowOf(notify).getNextStartedActivity();
		assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("2", ((app.model.ProductDetail) detail.getSerializableExtra("productEntity")).productId);
	}

	/**
	 * Deletes the first notice as a user would: long-press the first visible row, settle so the
	 * dialog shows, then tap 删除 in the latest dialog. It depends on the first child of the list
	 * being the notice to delete.
	 */
	private static void deleteFirst(NotifyActivity notify) {
		((ListView) notify.findViewById(R.id.id_stickynavlayout_innerscrollview)).getChildAt(0).performLongClick();
		AppRun.settle();
		AppRun.tap(AppRun.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"));
	}

	@Test
	public void aLongPressDeletesANotice() {
		AppRun.login("1");
		NotifyActivity notify = notices(1);
		assertTrue(AppRun.texts(notify).contains("您的作品发表审核通过"));
		deleteFirst(notify);
		// Message 2 was the only notice in list 1 for user 1, so after deleting it the list falls
		// back to its 暂无内容 text.
		assertNull(backend.state.find("messages", "id", "2"));
		assertTrue(AppRun.texts(notify).contains("暂无内容"));
	}

	@Test
	public void aNoticeThatIsAlreadyGoneFailsToDelete() {
		AppRun.login("1");
		NotifyActivity notify = notices(1);
		// The row stays on screen, but the backend no longer holds message 2. The delete request
		// therefore fails and the app reports that as a toast.
		backend.state.list("messages").remove(backend.state.find("messages", "id", "2"));
		deleteFirst(notify);
		assertEquals("删除失败,消息不存在", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aPushWithoutContentBecomesTheFirstSystemNoticeAndIsDeletedLocally() {
		((BaseApplication) RuntimeEnvironment.getApplication())
				.handleNotify(new XGNotifaction(RuntimeEnvironment.getApplication(), 5, "活动", "周末有奖", null));
		// A push with null custom content is posted under its own id, 5. It is also kept locally
		// as the system message that DbRepository.getSystemMessage returns.
		assertEquals("活动", shadowOf(manager()).getNotification(5).extras.getString(Notification.EXTRA_TITLE));
		AppRun.login("1");
		NotifyActivity notify = notices(1);
		List<String> texts = AppRun.texts(notify);
		// The pushed notice must appear above the backend's system notice, so its index among the
		// texts is compared with that notice's index.
		assertTrue(texts.toString(), texts.indexOf("周末有奖") >= 0 && texts.indexOf("周末有奖") < texts.indexOf("您的作品发表审核通过"));
		deleteFirst(notify);
		// Deleting the pushed notice removes only the local copy; the backend's message 2 is
		// untouched.
		assertNull(DbRepository.getSystemMessage());
		assertFalse(AppRun.texts(notify).contains("周末有奖"));
		assertTrue(backend.state.find("messages", "id", "2") != null);
	}

	/**
	 * The shadow of this manager records posted notifications by id, and the push tests look them
	 * up that way.
	 */
	private static NotificationManager manager() {
		return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/**
	 * Hands the app a push with id 1 and the given custom JSON. When the JSON names a routed type
	 * and an id, the notification is posted under the type number instead, which tapped relies on.
	 */
	private static void push(String custom) {
		((BaseApplication) RuntimeEnvironment.getApplication()).handleNotify(
				new XGNotifaction(RuntimeEnvironment.getApplication(), 1, "消息", "内容", custom));
	}

	/**
	 * Fires the PendingIntent of the notification posted under that id and returns the next
	 * activity intent the application recorded; each call takes one recorded start.
	 */
	private static Intent tapped(int id) throws Exception {
		shadowOf(manager()).getNotification(id).contentIntent.send();
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void pushesOpenTheirScreensWhenTapped() throws Exception {
		// Each routed push is posted under its type number, so the four notifications don't
		// replace one another as they would under the shared id 1.
		push("{\"type\":\"11\",\"id\":\"2\"}");
		push("{\"type\":\"7\",\"id\":\"5\"}");
		push("{\"type\":\"4\",\"id\":\"7\"}");
		push("{\"type\":\"20\",\"id\":\"9\"}");
		// Types 11 and 7 both open the post detail with their id, type 4 opens the theme category
		// with classify_id, and type 20 opens PsProductActivity with joinId.
		Intent detail = tapped(11);
		assertEquals("2", ((app.model.ProductDetail) detail.getSerializableExtra("productEntity")).productId);
		assertEquals("5", ((app.model.ProductDetail) tapped(7).getSerializableExtra("productEntity")).productId);
		Intent theme = tapped(4);
		assertEquals(ThemeChooseActivity.class.getName(), theme.getComponent().getClassName());
		assertEquals("7", theme.getStringExtra("classify_id"));
		Intent ps = tapped(20);
		assertEquals(PsProductActivity.class.getName(), ps.getComponent().getClassName());
		assertEquals("9", ps.getStringExtra("joinId"));
	}

	@Test
	public void aPushOfAnotherTypeOrWithoutAnIdGetsThePlainNotification() {
		// Type 9 isn't routed, and type 11 lacks an id. Both fall back to the plain notification
		// under id 1, and neither is stored as a system notice.
		push("{\"type\":\"9\",\"id\":\"2\"}");
		push("{\"type\":\"11\"}");
		assertNull(shadowOf(manager()).getNotification(9));
		assertNull(shadowOf(manager()).getNotification(11));
		assertEquals("消息", shadowOf(manager()).getNotification(1).extras.getString(Notification.EXTRA_TITLE));
		assertNull(DbRepository.getSystemMessage());
	}

	/** Logs the user in and waits until the app's chat login (which first creates the chat account) is done. */
	private static void chatLogin(String id) throws InterruptedException {
		// Clears the previous login so that switching users starts a fresh chat login.
		LoginManager.getinstance().setLogin(false, null, -1);
		AppRun.login(id);
		// Polls up to 300 times at 10 ms, about three seconds, and returns even if the chat login
		// never finishes, leaving a later assertion to fail.
		for (int i = 0; i < 300 && !com.easemob.applib.controller.HXSDKHelper.getInstance().isLogined(); i++) {
			Thread.sleep(10);
		}
	}

	/**
	 * Opens user 2's home page and taps its message button, returning the chat that starts.
	 * Without a login only a toast appears and the cast fails.
	 */
	private static ChatActivity chatWith2() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserHomeActivity.class).putExtra("discussUserId", "2");
		UserHomeActivity user = AppRun.open(UserHomeActivity.class, intent);
		AppRun.settle();
		AppRun.tap(user.findViewById(R.id.btn_sendmsg));
		return (ChatActivity) AppRun.follow(user);
	}

	/**
	 * Types into the chat box and taps 发送. An empty text adds no message, as the exact list in the
	 * next test shows.
	 */
	private static void send(Activity chat, String text) {
		((ChatActivity) chat).box.setText(text);
		AppRun.tap(AppRun.withText(chat.getWindow().getDecorView(), "发送"));
	}

	@Test
	public void aPrivateMessageReachesTheOtherUserWhoAnswers() throws Exception {
		chatLogin("1");
		ChatActivity chat = chatWith2();
		send(chat, "第一条");
		send(chat, "第二条");
		send(chat, "");
		chatLogin("2");
		MessageActivity centre = centre();
		// User 2's conversation row shows the sender name and the last message on two lines, so it
		// is found by that combined text.
		AppRun.tap(AppRun.withText(centre.getWindow().getDecorView(), "heh1\n第二条"));
		Activity answer = AppRun.follow(centre);
		// The exact list proves that the empty send added nothing and that both messages kept
		// their order.
		assertEquals(java.util.Arrays.asList("heh1", "heh1: 第一条", "heh1: 第二条", "发送"), AppRun.texts(answer));
		send(answer, "收到");
		chatLogin("1");
		// Logging back in as user 1 and reopening the chat shows user 2's reply.
		assertTrue(AppRun.texts(chatWith2()).contains("heh2: 收到"));
	}

	@Test
	public void withoutALoginNoPrivateMessageStarts() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserHomeActivity.class).putExtra("discussUserId", "2");
		UserHomeActivity user = AppRun.open(UserHomeActivity.class, intent);
		AppRun.settle();
		AppRun.tap(user.findViewById(R.id.btn_sendmsg));
		assertEquals("您还未登陆，不能发起私信哦", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(user).getNextStartedActivity());
	}

	@Test
	public void theSupportTabOpensASupportChatThatKeepsWhatIsSent() throws Exception {
		chatLogin("1");
		MessageActivity centre = centre();
		View window = centre.getWindow().getDecorView();
		AppRun.tap(AppRun.withText(centre.tab_radioGroup, "客服"));
		AppRun.tap(AppRun.withText(window, "联系客服"));
		// Reopening support from the same centre still shows what was sent, so the support
		// conversation is kept between visits.
		send(AppRun.follow(centre), "在吗");
		AppRun.tap(AppRun.withText(window, "联系客服"));
		assertTrue(AppRun.texts(AppRun.follow(centre)).contains("heh1: 在吗"));
		AppRun.tap(AppRun.withText(window, "在线客服"));
		assertEquals("玩命开发中…", ShadowToast.getTextOfLatestToast());
	}
}
