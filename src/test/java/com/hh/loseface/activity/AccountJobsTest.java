/*
 * Drives the account screens end to end under Robolectric against the in-process backend. Each
 * test opens real activities, types and taps through AppRun, then checks both the backend's JSON
 * records in backend.state and what the app saved locally in AppSettings and LoginManager. The
 * helpers chain together: accountSet logs in and opens the account screen from the settings, away
 * and edit move to a child screen and back, and sms hands a text message to the app as the phone
 * would. setUp runs before every test.
 */
package com.hh.loseface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.hh.loseface.content.UserhomeViewTest;
import com.rongc.dmx.R;

import app.AppRun;
import app.util.AppSettings;
import app.util.LoginManager;
import backend.Backend;

/** Profile, password, logout, login, register and password recovery. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

	private Backend backend;

	@Before
	public void setUp() {
		backend = AppRun.backend();
		// LoginManager is reached through a static getinstance, so its state carries over between
		// tests in one run; clearing it makes every test start logged out.
		LoginManager.getinstance().setLogin(false, null, -1);
	}

	private JsonObject user(String userId) {
		// Looks up a user record by its userId string, e.g. "1" for the account that logs in with
		// 13800000001.
		return backend.state.find("users", "userId", userId);
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static void tap(Activity a, int id) {
		AppRun.tap(a, id);
	}

	private static void choose(String item) {
		// Clicks the item showing that text in the latest dialog's window, then settles so
		// whatever the choice starts has run before the next step.
		assertTrue(UserhomeViewTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item));
		AppRun.settle();
	}

	/** The account screen, opened from the settings after a login. */
	private static ActivityController<AccountSetActivity> accountSet() {
		UserPagesJobsTest.login("13800000001");
		SettingActivity settings = AppRun.open(SettingActivity.class);
		AppRun.tap(settings.findViewById(R.id.account_set_layout));
		// The settings screen only asks for the account screen to start; the test builds the
		// screen from that very intent and runs it through its setup lifecycle.
		ActivityController<AccountSetActivity> c = Robolectric
				.buildActivity(AccountSetActivity.class, shadowOf(settings).getNextStartedActivity()).setup();
		AppRun.settle();
		return c;
	}

	/** Pauses the account screen and opens the screen that it started. */
	private static Activity away(ActivityController<AccountSetActivity> c) throws Exception {
		// Pausing first puts the account screen through the same lifecycle as a real switch to
		// another screen, which edit later pairs with a resume.
		c.pause();
		return AppRun.follow(c.get());
	}

	/** Taps the row, enters the text on the screen that it opens, and comes back. */
	private static void edit(ActivityController<AccountSetActivity> c, int row, int field, String text) throws Exception {
		AppRun.tap(c.get().findViewById(row));
		Activity screen = away(c);
		type(screen, field, text);
		AppRun.tap(screen.findViewById(R.id.btn_finish));
		// Resuming after the child screen has finished runs whatever the account screen does on
		// return, so the changed value can be checked on screen afterwards.
		c.resume();
		AppRun.settle();
	}

	@Test
	public void theProfileIsEditedFromTheSettings() throws Exception {
		ActivityController<AccountSetActivity> c = accountSet();
		AccountSetActivity account = c.get();
		// The seeded nickname of user 1 must show before anything changes.
		assertTrue(AppRun.texts(account).contains("小秀"));
		AppRun.tap(account.findViewById(R.id.sex_layout));
		choose("女");
		AppRun.tap(account.findViewById(R.id.education_layout));
		choose("大学毕业");
		AppRun.tap(account.findViewById(R.id.birth_layout));
		// Confirms the date dialog without moving it, so the birth date saved is the preset one
		// checked below, 1990-12-25.
		AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_left_btn));

		edit(c, R.id.nickname_layout, R.id.edit_nickname, "新昵称");
		edit(c, R.id.introduce_layout, R.id.edit_introduce, "爱画画");

		AppRun.tap(account.findViewById(R.id.job_layout));
		Activity career = away(c);
		AppRun.settle();
		ListView careers = (ListView) career.findViewById(R.id.career_listview);
		// Picks the first row of the career list. The screen must close itself on a pick, and the
		// checks below show that row is the career 程序员.
		careers.performItemClick(careers.getChildAt(0), 0, 0);
		assertTrue(career.isFinishing());
		c.resume();
		AppRun.settle();

		JsonObject me = user("1");
		// The choice shown as 女 is stored by the backend as the code "0", not as the label.
		assertEquals("0", me.get("sex").getAsString());
		assertEquals("大学毕业", me.get("education").getAsString());
		assertEquals("1990-12-25", me.get("birth").getAsString());
		assertEquals("新昵称", me.get("nickName").getAsString());
		assertEquals("程序员", me.get("career").getAsString());
		assertEquals("爱画画", me.get("signature").getAsString());
		assertTrue(AppRun.texts(account).containsAll(java.util.Arrays.asList("女", "新昵称", "程序员")));
	}

	@Test
	public void anAvatarCroppedOnTheAccountScreenIsUploaded() throws Exception {
		AccountSetActivity account = accountSet().get();
		AppRun.tap(account.findViewById(R.id.portrait_layout));
		UserhomeViewTest.pickAndCrop(account);
		String head = user("1").get("headImageUrl").getAsString();
		// The stored path has a seven-character prefix before the file key, e.g. "/files/u1.jpg"
		// gives "u1.jpg". The uploaded bytes must be exactly as long as the cropped avatar file on
		// disk.
		assertEquals(new java.io.File(app.util.Constants.StoragePaths.ABS_AVATAR_PATH, "avatar.jpg").length(),
				backend.state.files.get(head.substring(7)).length);
		// The entity holds a longer address that ends in the stored path.
		assertTrue(AccountSetActivity.userAccountEntity.headImageUrl.endsWith(head));
	}

	@Test
	public void thePasswordIsChangedWithTheOldOne() throws Exception {
		ActivityController<AccountSetActivity> c = accountSet();
		AppRun.tap(c.get().findViewById(R.id.change_pwd_layout));
		Activity change = away(c);
		// 123456 is user 1's seeded password. The change must reach both the backend record and
		// the locally saved password.
		type(change, R.id.edit_old_pwd, "123456");
		type(change, R.id.edit_new_pwd, "654321");
		type(change, R.id.edit_new_pwd2, "654321");
		tap(change, R.id.btn_finish);
		assertEquals("更改密码成功", ShadowToast.getTextOfLatestToast());
		assertEquals("654321", user("1").get("password").getAsString());
		assertEquals("654321", AppSettings.getPassword());
	}

	@Test
	public void loggingOutForgetsTheUser() {
		ActivityController<AccountSetActivity> c = accountSet();
		AppRun.tap(c.get().findViewById(R.id.btn_logout));
		assertTrue(c.get().isFinishing());
		assertFalse(LoginManager.getinstance().hasLogin());
		// After logout, the saved user id reads as an empty string rather than null.
		assertEquals("", AppSettings.getUserId());
	}

	@Test
	public void aPhoneLoginFromTheMeTabShowsTheOwnHome() throws Exception {
		MainHomeActivity home = AppRun.open(MainHomeActivity.class);
		AppRun.tap(home.findViewById(R.id.btn_user));
		LoginActivity login = (LoginActivity) AppRun.follow(home);
		type(login, R.id.edit_user_phone, "13800000001");
		type(login, R.id.edit_pwd, "123456");
		tap(login, R.id.btn_login);
		assertTrue(login.isFinishing());
		assertEquals("1", AppSettings.getUserId());
		// The token saved locally must be the one the backend issued to user 1 at this login.
		assertEquals(backend.state.tokens.get("1"), AppSettings.getTokenId());
		assertEquals("123456", AppSettings.getPassword());
		// Index 0 is the first broadcast sent during this test; the login must announce itself
		// with login.receiver.action and login_state true.
		Intent told = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		assertEquals("login.receiver.action", told.getAction());
		assertTrue(told.getBooleanExtra("login_state", false));
		// The home screen is resumed by hand, as returning from the login screen would do, so it
		// reloads and shows the own ID.
		home.onResume();
		AppRun.settle();
		assertTrue(AppRun.texts(home).contains("ID:1"));
	}

	@Test
	public void aQqLoginMakesTheAccountOnFirstUse() {
		LoginActivity login = AppRun.open(LoginActivity.class);
		tap(login, R.id.iv_qqlogin);
		assertTrue(login.isFinishing());
		// The backend files third-party users under the login type, a colon and the saved third
		// key; the "1:" prefix matches the login type 1 checked next.
		JsonObject made = backend.state.find("users", "thirdKey", "1:" + AppSettings.getThirdKey());
		assertEquals(made.get("userId").getAsString(), AppSettings.getUserId());
		assertEquals(1, AppSettings.getloginType());
		MainHomeActivity home = AppRun.open(MainHomeActivity.class);
		AppRun.settle();
		AppRun.tap(home, R.id.btn_user);
		// A brand-new account shows zero fans on the me tab; the collected texts serve as the
		// failure message.
		assertTrue(AppRun.texts(home).toString(), AppRun.texts(home).contains("粉丝0"));
	}

	/** An SMS as the phone receives it (GSM deliver PDU, UCS-2 text). */
	static void sms(String text) {
		// UTF-16BE takes two bytes per character for these texts, so a 10-character message
		// becomes a 20-byte body.
		byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
		// The header's last byte carries the body length in bytes, so the body has to be encoded
		// before the header is built.
		byte[] head = { 0, 4, 4, (byte) 0x81, 0x01, (byte) 0x96, 0, 8, 0x62, 0x21, 0x51, 0, 0, 0, 0, (byte) body.length };
		byte[] pdu = new byte[head.length + body.length];
		System.arraycopy(head, 0, pdu, 0, head.length);
		System.arraycopy(body, 0, pdu, head.length, body.length);
		// Sent as the system's SMS_RECEIVED broadcast with the pdus and format extras, so a
		// receiver the app registered for it gets the message as if from the phone.
		Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
		intent.putExtra("pdus", new Object[] { pdu });
		intent.putExtra("format", "3gpp");
		RuntimeEnvironment.getApplication().sendBroadcast(intent);
		AppRun.settle();
	}

	private String code(String mobile) {
		// Reads the code the backend saved for that mobile when a code was requested. Before any
		// request there is no record, and the call fails on null.
		return backend.state.find("smsCodes", "mobile", mobile).get("code").getAsString();
	}

	/** Sets the password on the screen that the given one opened. */
	private static void setPassword(Activity from, String password) throws Exception {
		Activity set = AppRun.follow(from);
		// Fails unless the screen opened next is the password-setting one.
		assertTrue(set instanceof SetPwdActivity);
		type(set, R.id.edit_new_pwd, password);
		type(set, R.id.edit_new_pwd2, password);
		tap(set, R.id.btn_finish);
		assertEquals("设置密码成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void registeringTakesTheSmsCodeThenAPassword() throws Exception {
		LoginActivity login = AppRun.open(LoginActivity.class);
		AppRun.tap(login.findViewById(R.id.tv_regist_now));
		Activity regist = AppRun.follow(login);
		type(regist, R.id.edit_phone, "13900000009");
		tap(regist, R.id.btn_get_code);
		// The backend's code is wrapped in surrounding words. The registration screen must pick
		// the code out of the message and fill the code field, which the next line checks.
		sms("【逗萌秀】您的验证码是" + code("13900000009") + "，请勿泄露");
		assertEquals(code("13900000009"), ((EditText) regist.findViewById(R.id.edit_code)).getText().toString());
		tap(regist, R.id.btn_finish);
		// Registration ends on the password screen. Afterwards the user record holds that password
		// and the user is logged in locally.
		setPassword(regist, "abcdef");
		JsonObject made = backend.state.find("users", "mobile", "13900000009");
		assertEquals("abcdef", made.get("password").getAsString());
		assertEquals(made.get("userId").getAsString(), AppSettings.getUserId());
		assertEquals("abcdef", AppSettings.getPassword());
	}

	@Test
	public void aForgottenPasswordIsSetAgainWithTheSmsCode() throws Exception {
		LoginActivity login = AppRun.open(LoginActivity.class);
		// The phone number is typed on the login screen only. The recovery screen must take it
		// from there, since no number is entered on it before asking for a code.
		type(login, R.id.edit_user_phone, "13800000003");
		AppRun.tap(login.findViewById(R.id.tv_getPwd));
		Activity find = AppRun.follow(login);
		tap(find, R.id.btn_get_code);
		type(find, R.id.edit_code, code("13800000003"));
		tap(find, R.id.btn_finish);
		setPassword(find, "newpass");
		// User 3 is the seeded account with phone 13800000003.
		assertEquals("newpass", user("3").get("password").getAsString());
	}

	@Test
	public void loginMistakesAreRefused() {
		LoginActivity login = AppRun.open(LoginActivity.class);
		type(login, R.id.edit_user_phone, "13800000001");
		AppRun.tap(login.findViewById(R.id.btn_login));
		// A number without a password is refused on the device, with a toast.
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		type(login, R.id.edit_pwd, "654321");
		tap(login, R.id.btn_login);
		// A wrong password is refused by the backend; the screen stays open and nobody is logged
		// in.
		assertEquals("登陆失败,手机号或密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
		assertFalse(LoginManager.getinstance().hasLogin());
	}

	@Test
	public void aTakenNumberOrAWrongCodeIsRefusedAndTheRightCodeMayFollow() {
		RegistActivity regist = AppRun.open(RegistActivity.class);
		type(regist, R.id.edit_phone, "13800000001");
		tap(regist, R.id.btn_get_code);
		assertEquals("获取验证码失败,该手机号已注册", ShadowToast.getTextOfLatestToast());
		type(regist, R.id.edit_phone, "13900000009");
		tap(regist, R.id.btn_get_code);
		// The leading "1" makes the code one digit longer than the real one, e.g. 1234 becomes
		// 11234, so it can't match.
		type(regist, R.id.edit_code, "1" + code("13900000009"));
		tap(regist, R.id.btn_finish);
		assertEquals("注册失败,验证码错误", ShadowToast.getTextOfLatestToast());
		// A refused code must not create the user, and the right code may still follow on the same
		// screen.
		assertEquals(null, backend.state.find("users", "mobile", "13900000009"));
		type(regist, R.id.edit_code, code("13900000009"));
		tap(regist, R.id.btn_finish);
		assertEquals(SetPwdActivity.class.getName(), shadowOf(regist).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aWrongOldPasswordOrAMismatchKeepsThePassword() {
		UserPagesJobsTest.login("13800000001");
		ChangePwdActivity change = AppRun.open(ChangePwdActivity.class);
		type(change, R.id.edit_old_pwd, "000000");
		type(change, R.id.edit_new_pwd, "654321");
		type(change, R.id.edit_new_pwd2, "654320");
		AppRun.tap(change.findViewById(R.id.btn_finish));
		// The two new passwords are compared before the old one is checked, so the mismatch is
		// reported even though the old password is also wrong.
		assertEquals("新密码输入不一致，请检查", ShadowToast.getTextOfLatestToast());
		type(change, R.id.edit_new_pwd2, "654321");
		tap(change, R.id.btn_finish);
		assertEquals("更改密码失败", ShadowToast.getTextOfLatestToast());
		// The backend refused the wrong old password, so the seeded one still stands.
		assertEquals("123456", user("1").get("password").getAsString());
	}
}
