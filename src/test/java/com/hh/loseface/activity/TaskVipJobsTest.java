/*
 * Checks the Me tab's task list, check-in dialog, points, VIP purchase with the phone-bill option,
 * coupons and addresses. Each test first signs in through me(), which stores a phone login and
 * opens the Me tab. me() sets the shared home field that tap() then uses to open each screen, so
 * me() must run before any tap() call. The task() helper finds a task's button by the row's
 * visible name. Assertions read screen texts, view visibility, started intents and the backend's
 * tasks, users, orders and smsCodes lists.
 */
package com.hh.loseface.activity;

import static com.hh.loseface.activity.PaintingOrderJobsTest.type;
import static app.AppRun.shown;
import static app.AppRun.withText;
import static com.hh.loseface.activity.StartJobsTest.all;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.hh.loseface.widget.PayWayDialog;
import com.hh.loseface.widget.SignInDialog;
import com.rongc.dmx.R;

import app.AppRun;
import app.util.AppSettings;
import app.util.LoginManager;
import backend.Backend;

/** Tasks and check-in, points, VIP with the phone-bill check, coupons and addresses. */
@RunWith(RobolectricTestRunner.class)
public class TaskVipJobsTest {

	private Backend backend;
	/**
	 * Set only by me(); tap() reads it, so it is null until me() has run.
	 */
	private MainHomeActivity home;

	@Before
	public void setUp() {
		backend = AppRun.backend();
		// LoginManager keeps its state across tests, so each test logs out first.
		LoginManager.getinstance().setLogin(false, null, -1);
	}

	/** Logs in silently as a stored phone login does and opens the Me tab. */
	private void me(String mobile) throws Exception {
		// With a stored client id, login type 0, phone and password, the home screen logs in by
		// itself on start; settle lets that finish before the Me tab is tapped.
		AppSettings.setClientId(1);
		AppSettings.setLoginType(0);
		AppSettings.setPhoneNum(mobile);
		AppSettings.setPassword("123456");
		home = AppRun.open(MainHomeActivity.class);
		AppRun.settle();
		AppRun.tap(home.findViewById(R.id.btn_user));
	}

	/**
	 * Taps a home-screen view, then returns the activity it started once that screen has settled.
	 */
	private Activity tap(int id) throws Exception {
		AppRun.tap(home.findViewById(id));
		Activity next = AppRun.follow(home);
		AppRun.settle();
		return next;
	}

	/** The task row's button. */
	private static View task(Activity tasks, String name) {
		// Finds the view showing the task name, moves to its parent row and returns that row's
		// do_it_layout, which holds both the action text and the done mark.
		return ((View) withText(tasks.getWindow().getDecorView(), name).getParent()).findViewById(R.id.do_it_layout);
	}

	@Test
	public void theCheckInDialogLeadsToTheTasksWhereTodayIsDone() throws Exception {
		me("13800000003");
		// Signing in as user 3 shows the check-in dialog with a monthly count of one day; its more
		// button leads to the task list.
		SignInDialog sign = shown(SignInDialog.class);
		assertTrue(withText(sign.getWindow().getDecorView(), "本月签到:1天") != null);
		AppRun.tap(sign.findViewById(R.id.tv_get_more));
		Activity tasks = AppRun.follow(home);
		AppRun.settle();
		// User 3 has already checked in today, so the check-in row's done mark is visible.
		assertEquals(View.VISIBLE, task(tasks, "每日签到").findViewById(R.id.iv_has_down).getVisibility());
		assertTrue(AppRun.texts(tasks).containsAll(java.util.Arrays.asList("完善资料", "20积分")));
	}

	/**
	 * The tall screen qualifier lets every task row, including the one added below, be laid out at
	 * once so task() can find it.
	 */
	@Test
	@Config(qualifiers = "h1600dp")
	public void tasksCheckInRateOrJumpToTheirScreen() throws Exception {
		// Task 10 is a copy of task 8 under a new name; it must open SeekPsActivity just as the
		// task it was copied from does.
		JsonObject request = backend.state.find("tasks", "id", "8").deepCopy();
		request.addProperty("id", 10);
		request.addProperty("name", "发布需求");
		backend.state.list("tasks").add(request);
		me("13800000001");
		Activity tasks = tap(R.id.home_task_layout);
		// User 1 has not checked in today, so the row shows its to-do text.
		assertEquals("去完成", ((android.widget.TextView) task(tasks, "每日签到").findViewById(R.id.tv_do_it)).getText().toString());
		AppRun.tap(task(tasks, "每日签到"));
		JsonObject user = backend.state.find("users", "userId", "1");
		// Checking in takes user 1 to 15 points, up from the 10 the points screen shows in
		// thePointsShowTheScoreFromTheMeTab.
		assertEquals(15, user.get("points").getAsInt());
		AppRun.tap(task(tasks, "给个好评"));
		// The rating task opens the store page for this app's package and marks the user record
		// with rated.
		assertEquals("market://details?id=" + tasks.getPackageName(), shadowOf(tasks).getNextStartedActivity().getDataString());
		assertTrue(user.has("rated"));
		// The reward task is not yet done, so its mark is hidden; tapping it opens SeekPsActivity.
		assertEquals(View.GONE, task(tasks, "发布悬赏").findViewById(R.id.iv_has_down).getVisibility());
		AppRun.tap(task(tasks, "发布悬赏"));
		assertEquals(SeekPsActivity.class.getName(), shadowOf(tasks).getNextStartedActivity().getComponent().getClassName());
		AppRun.tap(task(tasks, "发布需求"));
		assertEquals(SeekPsActivity.class.getName(), shadowOf(tasks).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void thePointsShowTheScoreFromTheMeTab() throws Exception {
		me("13800000001");
		assertTrue(AppRun.texts(tap(R.id.home_integral_layout)).contains("10积分"));
	}

	@Test
	public void vipIsNeverChargedAndTheMonthlyPlanOffersThePhoneBill() throws Exception {
		me("13800000001");
		Activity vip = tap(R.id.home_privilege_layout);
		// The yearly plan's pay dialog hides the phone-bill option; paying by Alipay starts no
		// activity but records an order, bringing the orders list to 2.
		AppRun.tap(vip.findViewById(R.id.choose_year_layout));
		AppRun.tap(vip.findViewById(R.id.btn_bottom));
		PayWayDialog pay = shown(PayWayDialog.class);
		assertEquals(View.GONE, pay.findViewById(R.id.phone_pay_layout).getVisibility());
		AppRun.tap(pay.findViewById(R.id.ali_pay_layout));
		AppRun.tap(pay.findViewById(R.id.btn_order));
		assertNull(shadowOf(vip).getNextStartedActivity());
		assertEquals(2, backend.state.list("orders").size());
		// The old dialog is dismissed so the next shown() call finds the monthly plan's dialog.
		pay.dismiss();
		AppRun.tap(vip.findViewById(R.id.choose_month_layout));
		AppRun.tap(vip.findViewById(R.id.btn_bottom));
		pay = shown(PayWayDialog.class);
		// Ordering with the phone-bill box checked opens a phone check screen; requesting a code
		// stores it in smsCodes, and finishing opens PublishSuccessActivity.
		AppRun.tap(pay.findViewById(R.id.checkBox_phone));
		AppRun.tap(pay.findViewById(R.id.btn_order));
		Activity check = AppRun.follow(vip);
		type(check, R.id.edit_phone, "13900000009");
		AppRun.tap(check.findViewById(R.id.btn_get_code));
		assertEquals("获取验证码成功", ShadowToast.getTextOfLatestToast());
		assertTrue(backend.state.find("smsCodes", "mobile", "13900000009") != null);
		AppRun.tap(check.findViewById(R.id.btn_finish));
		assertEquals(PublishSuccessActivity.class.getName(), shadowOf(check).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void couponsAndAddressesShowTheirPlaceholderRows() throws Exception {
		me("13800000001");
		Activity coupons = tap(R.id.home_coupons_layout);
		// The coupon list has 10 rows and the address list 3, whatever the user stores; the add
		// button opens the new-address form.
		assertEquals(10, ((ListView) coupons.findViewById(R.id.listview)).getAdapter().getCount());
		Activity setting = tap(R.id.home_setting_layout);
		AppRun.tap(setting.findViewById(R.id.tv_my_address));
		Activity addresses = AppRun.follow(setting);
		assertEquals(3, ((ListView) addresses.findViewById(R.id.listview)).getAdapter().getCount());
		AppRun.tap(addresses.findViewById(R.id.btn_add));
		assertTrue(AppRun.texts(AppRun.follow(addresses)).contains("新建地址"));
	}
}
