/*
 * Covers the wallet flows: the balance and log, recharge, withdrawal to an Alipay account or a
 * phone bill, and the red-packet log. setUp logs user 1 in on the backend through
 * PricePsJobsTest.login, so every test acts for that user, whose seeded balance is 20. Tests reach
 * the withdrawal screen either through the wallet, opened from the Me tab by wallet(), or directly
 * through pickup(). pickup() passes the balance in as an extra. When a bind screen finishes,
 * back() resumes the withdrawal screen so it reloads the bound account. Results are read from
 * toasts, screen texts, and the backend's users, orders, smsCodes and lastAccounts lists.
 */
package com.hh.loseface.activity;

import static com.hh.loseface.activity.PaintingOrderJobsTest.type;
import static app.AppRun.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hh.loseface.widget.RedPacketDialog;
import com.hh.loseface.widget.SuccessPickupDialog;
import com.rongc.dmx.R;

import app.AppRun;
import app.util.AppSettings;
import app.util.LoginManager;
import backend.Backend;

/** The wallet with recharge and withdrawal, and the red-packet log. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

	/**
	 * Assigned in setUp before user 1 is logged in on it.
	 */
	private Backend backend;

	@Before
	public void setUp() {
		backend = AppRun.backend();
		LoginManager.getinstance().setLogin(false, null, -1);
		// Every test acts for user 1, whose stored balance starts at 20.
		PricePsJobsTest.login(backend, "1");
	}

	/**
	 * Reads user 1's stored balance; tests compare it with a 0.001 tolerance since it is a double.
	 */
	private double balance() {
		return backend.state.find("users", "userId", "1").get("balance").getAsDouble();
	}

	/** The wallet, opened from the Me tab. */
	private UserWalletActivity wallet() throws Exception {
		// Login type 0 is set before the home screen opens so the Me tab's wallet entry is
		// reachable for the logged-in user.
		AppSettings.setLoginType(0);
		MainHomeActivity home = AppRun.open(MainHomeActivity.class);
		AppRun.tap(home.findViewById(R.id.btn_user));
		AppRun.tap(home.findViewById(R.id.home_wallet_layout));
		UserWalletActivity wallet = (UserWalletActivity) AppRun.follow(home);
		AppRun.settle();
		return wallet;
	}

	/** Back on the screen below: Android resumes it. */
	private static void back(Activity below) {
		new android.app.Instrumentation().callActivityOnResume(below);
		AppRun.settle();
	}

	@Test
	public void theWalletShowsItsBalanceAndLogAndARechargeLeftUnpaidAddsNothing() throws Exception {
		UserWalletActivity wallet = wallet();
		// The wallet shows the seeded 20.00 balance and a +20.00 recharge entry in its log.
		assertEquals("20.00", wallet.tv_balance.getText().toString());
		assertTrue(AppRun.texts(wallet).containsAll(java.util.Arrays.asList("充值", "+20.00")));
		AppRun.tap(wallet.findViewById(R.id.tv_recharge));
		Activity recharge = AppRun.follow(wallet);
		assertEquals("当前钱包余额20.00元", ((TextView) recharge.findViewById(R.id.edit_num)).getHint().toString());
		// Recharge checks the payment method first, then the amount, and only with both does it
		// place an order.
		AppRun.tap(recharge.findViewById(R.id.btn_confirm));
		assertEquals("请选择一种支付方式", ShadowToast.getTextOfLatestToast());
		AppRun.tap(recharge.findViewById(R.id.ali_pay_layout));
		AppRun.tap(recharge.findViewById(R.id.btn_confirm));
		assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
		type(recharge, R.id.edit_num, "50");
		AppRun.tap(recharge.findViewById(R.id.btn_confirm));
		// With 50 entered by Alipay, a type 3 order for 50.00 is stored with status 0 and the
		// toast reports failure, so the balance stays 20.
		assertEquals("充值失败", ShadowToast.getTextOfLatestToast());
		JsonObject order = backend.state.find("orders", "type", "3");
		assertEquals("50.00", order.get("amount").getAsString());
		assertEquals("0", order.get("status").getAsString());
		assertEquals(20.0, balance(), 0.001);
	}

	@Test
	public void aWithdrawalGoesToTheAlipayAccountEnteredTwice() throws Exception {
		UserWalletActivity wallet = wallet();
		AppRun.tap(wallet.findViewById(R.id.tv_withdraw));
		WalletPickupActivity pickup = (WalletPickupActivity) AppRun.follow(wallet);
		AppRun.settle();
		AppRun.tap(pickup.findViewById(R.id.tv_no_ali));
		Activity ali = AppRun.follow(pickup);
		type(ali, R.id.edit_pay_count, "xiu@example.com");
		// The second entry differs from the first by its last letter, so finishing is refused and
		// the screen stays open.
		type(ali, R.id.edit_pay_count2, "xiu@example.co");
		AppRun.tap(ali.findViewById(R.id.btn_finish));
		assertEquals("两次输入不一致，请检查", ShadowToast.getTextOfLatestToast());
		type(ali, R.id.edit_pay_count2, "xiu@example.com");
		AppRun.tap(ali.findViewById(R.id.btn_finish));
		// Matching entries let the bind screen finish.
		assertTrue(ali.isFinishing());
		back(pickup);
		assertEquals("xiu@example.com", ((TextView) pickup.findViewById(R.id.tv_ali_num)).getText().toString());
		AppRun.tap(pickup.findViewById(R.id.checkBox_ali));
		type(pickup, R.id.edit_num, "12");
		AppRun.tap(pickup.findViewById(R.id.btn_confirm));
		assertNotNull(shown(SuccessPickupDialog.class));
		// Withdrawing 12 from 20 leaves 8, and the account used is kept in lastAccounts for user
		// 1.
		assertEquals(8.0, balance(), 0.001);
		assertEquals("xiu@example.com", backend.state.find("lastAccounts", "userId", "1").get("aliAccount").getAsString());
	}

	/**
	 * Opens the withdrawal screen directly, with the balance as a walletPrice string, skipping the
	 * wallet screen.
	 */
	private static WalletPickupActivity pickup(String walletPrice) {
		return AppRun.open(WalletPickupActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), WalletPickupActivity.class).putExtra("walletPrice", walletPrice));
	}

	@Test
	public void aWithdrawalPageOpenedAgainTakesTheAlipayAccountWhenItsAccountsFailToLoad() throws Exception {
		WalletPickupActivity first = pickup("20.00");
		AppRun.settle();
		// The first screen is closed if the tap finished it, so only the reopened screen is live
		// afterwards.
		AppRun.tap(first.findViewById(R.id.left_layout));
		AppRun.closeIfFinished(first);
		// After user 1 is logged in on the backend again, the reopened screen's account load fails
		// and toasts; the Alipay bind still works and its account shows once resumed.
		backend.state.login(backend.state.find("users", "userId", "1"));
		WalletPickupActivity pickup = pickup("20.00");
		AppRun.settle();
		assertEquals("获取账户信息失败", ShadowToast.getTextOfLatestToast());
		AppRun.tap(pickup.findViewById(R.id.tv_no_ali));
		Activity ali = AppRun.follow(pickup);
		type(ali, R.id.edit_pay_count, "xiu@example.com");
		type(ali, R.id.edit_pay_count2, "xiu@example.com");
		AppRun.tap(ali.findViewById(R.id.btn_finish));
		assertTrue(ali.isFinishing());
		back(pickup);
		assertEquals("xiu@example.com", ((TextView) pickup.findViewById(R.id.tv_ali_num)).getText().toString());
	}

	@Test
	public void aWithdrawalToAPhoneBillNeedsTheSmsCodeSentToIt() throws Exception {
		WalletPickupActivity pickup = pickup("20.00");
		AppRun.settle();
		AppRun.tap(pickup.findViewById(R.id.tv_no_phone));
		Activity phone = AppRun.follow(pickup);
		type(phone, R.id.edit_phone, "13900000009");
		AppRun.tap(phone.findViewById(R.id.btn_get_code));
		assertEquals("获取验证码成功", ShadowToast.getTextOfLatestToast());
		// the countdown ends once the button can send again
		for (int second = 0; second <= 61; second++) {
			// Sixty-two one-second idles cover the countdown and let its last tick run.
			shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		}
		assertTrue(phone.findViewById(R.id.btn_get_code).isEnabled());
		// A zero next-task time means nothing is left scheduled, so the countdown stops itself
		// rather than ticking on.
		assertEquals(java.time.Duration.ZERO, shadowOf(android.os.Looper.getMainLooper()).getNextScheduledTaskTime());
		// Types the code the backend stored for that number, so finishing succeeds.
		type(phone, R.id.edit_code, backend.state.find("smsCodes", "mobile", "13900000009").get("code").getAsString());
		AppRun.tap(phone.findViewById(R.id.btn_finish));
		assertTrue(phone.isFinishing());
		back(pickup);
		assertEquals("13900000009", ((TextView) pickup.findViewById(R.id.tv_phone_num)).getText().toString());
		AppRun.tap(pickup.findViewById(R.id.checkBox_phone));
		type(pickup, R.id.edit_num, "10");
		AppRun.tap(pickup.findViewById(R.id.btn_confirm));
		assertNotNull(shown(SuccessPickupDialog.class));
		// Withdrawing 10 from 20 by phone bill leaves 10.
		assertEquals(10.0, balance(), 0.001);
	}

	@Test
	public void withdrawalsNeedTenYuanAMethodAndTheRightCode() throws Exception {
		// A stored phone account for user 1 lets the phone option be checked without binding a
		// number first.
		JsonObject last = new JsonObject();
		last.addProperty("userId", "1");
		last.addProperty("mobile", "13900000009");
		backend.state.list("lastAccounts").add(last);
		WalletPickupActivity poor = pickup("9.50");
		AppRun.settle();
		// With no option checked, the method is checked before anything else.
		AppRun.tap(poor.findViewById(R.id.btn_confirm));
		assertEquals("请选择一种提现方式", ShadowToast.getTextOfLatestToast());
		AppRun.tap(poor.findViewById(R.id.checkBox_phone));
		type(poor, R.id.edit_num, "9");
		AppRun.tap(poor.findViewById(R.id.btn_confirm));
		// A 9.50 balance is refused before the amount is judged; with 20.00, an amount of 9 is
		// refused for being under 10.
		assertEquals("亲，钱包余额大于10元方可提现", ShadowToast.getTextOfLatestToast());
		WalletPickupActivity pickup = pickup("20.00");
		AppRun.settle();
		AppRun.tap(pickup.findViewById(R.id.checkBox_phone));
		type(pickup, R.id.edit_num, "9");
		AppRun.tap(pickup.findViewById(R.id.btn_confirm));
		assertEquals("提现金额不能少于10元", ShadowToast.getTextOfLatestToast());
		// With an amount of 10 and a stored message code the backend does not accept, the
		// withdrawal is refused and the balance stays 20.
		AppSettings.setMsgCode("000000");
		type(pickup, R.id.edit_num, "10");
		AppRun.tap(pickup.findViewById(R.id.btn_confirm));
		assertEquals("申请提现失败,验证码错误", ShadowToast.getTextOfLatestToast());
		assertEquals(20.0, balance(), 0.001);
	}

	@Test
	public void theOpenedRedPacketIsInTheRedPacketLog() throws Exception {
		// A stored phone login for user 1 makes the home screen log in by itself and show the
		// red-packet dialog.
		AppSettings.setClientId(1);
		AppSettings.setLoginType(0);
		AppSettings.setPhoneNum("13800000001");
		AppSettings.setPassword("123456");
		MainHomeActivity home = AppRun.open(MainHomeActivity.class);
		AppRun.settle();
		RedPacketDialog packet = shown(RedPacketDialog.class);
		AppRun.tap(packet.findViewById(R.id.tv_packet_get));
		// One second of idling lets opening the packet finish; the stored balance is still 20
		// afterwards.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		assertEquals(20.0, balance(), 0.001);
		AppRun.tap(packet.findViewById(R.id.tv_has_get));
		Activity log = AppRun.follow(home);
		AppRun.settle();
		// The log lists the opened packet's 1.88 amount both as a value and as a +1.88 entry.
		assertTrue(AppRun.texts(log).containsAll(java.util.Arrays.asList("1.88", "红包", "+1.88")));
		// The top-right button opens a title menu; choosing the entry with that text starts
		// XXiuStoreActivity.
		AppRun.tap(log.findViewById(R.id.right_layout));
		AppRun.tap(AppRun.withText(shown(com.hh.loseface.widget.TitleMenuDialog.class).getWindow().getDecorView(), "商城"));
		assertEquals(XXiuStoreActivity.class.getName(), shadowOf(log).getNextStartedActivity().getComponent().getClassName());
	}
}
