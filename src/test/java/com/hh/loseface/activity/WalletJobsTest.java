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

/** The wallet with recharge and withdrawal, and the red-packet log (jobs map 8.6 to 8.9). */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

	private Backend backend;

	@Before
	public void setUp() {
		backend = AppRun.backend();
		LoginManager.getinstance().setLogin(false, null, -1);
		PricePsJobsTest.login(backend, "1");
	}

	private double balance() {
		return backend.state.find("users", "userId", "1").get("balance").getAsDouble();
	}

	/** The wallet, opened from the Me tab. */
	private UserWalletActivity wallet() throws Exception {
		AppSettings.setLoginType(0);
		MainHomeActivity home = AppRun.open(MainHomeActivity.class);
		home.findViewById(R.id.btn_user).performClick();
		home.findViewById(R.id.home_wallet_layout).performClick();
		UserWalletActivity wallet = (UserWalletActivity) AppRun.follow(home);
		AppRun.settle();
		return wallet;
	}

	/** Back on the screen below: Android resumes it. */
	private static void back(Activity below) {
		new android.app.Instrumentation().callActivityOnResume(below);
	}

	@Test
	public void theWalletShowsItsBalanceAndLogAndARechargeLeftUnpaidAddsNothing() throws Exception {
		UserWalletActivity wallet = wallet();
		assertEquals("20.00", wallet.tv_balance.getText().toString());
		assertTrue(AppRun.texts(wallet).containsAll(java.util.Arrays.asList("充值", "+20.00")));
		wallet.findViewById(R.id.tv_recharge).performClick();
		Activity recharge = AppRun.follow(wallet);
		assertEquals("当前钱包余额20.00元", ((TextView) recharge.findViewById(R.id.edit_num)).getHint().toString());
		recharge.findViewById(R.id.btn_confirm).performClick();
		assertEquals("请选择一种支付方式", ShadowToast.getTextOfLatestToast());
		recharge.findViewById(R.id.ali_pay_layout).performClick();
		recharge.findViewById(R.id.btn_confirm).performClick();
		assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
		type(recharge, R.id.edit_num, "50");
		recharge.findViewById(R.id.btn_confirm).performClick();
		AppRun.settle();
		assertEquals("充值失败", ShadowToast.getTextOfLatestToast());
		JsonObject order = backend.state.find("orders", "type", "3");
		assertEquals("50.00", order.get("amount").getAsString());
		assertEquals("0", order.get("status").getAsString());
		assertEquals(20.0, balance(), 0.001);
	}

	@Test
	public void aWithdrawalGoesToTheAlipayAccountEnteredTwice() throws Exception {
		UserWalletActivity wallet = wallet();
		wallet.findViewById(R.id.tv_withdraw).performClick();
		WalletPickupActivity pickup = (WalletPickupActivity) AppRun.follow(wallet);
		AppRun.settle();
		pickup.findViewById(R.id.tv_no_ali).performClick();
		Activity ali = AppRun.follow(pickup);
		type(ali, R.id.edit_pay_count, "xiu@example.com");
		type(ali, R.id.edit_pay_count2, "xiu@example.co");
		ali.findViewById(R.id.btn_finish).performClick();
		assertEquals("两次输入不一致，请检查", ShadowToast.getTextOfLatestToast());
		type(ali, R.id.edit_pay_count2, "xiu@example.com");
		ali.findViewById(R.id.btn_finish).performClick();
		assertTrue(ali.isFinishing());
		back(pickup);
		assertEquals("xiu@example.com", ((TextView) pickup.findViewById(R.id.tv_ali_num)).getText().toString());
		pickup.findViewById(R.id.checkBox_ali).performClick();
		type(pickup, R.id.edit_num, "12");
		pickup.findViewById(R.id.btn_confirm).performClick();
		AppRun.settle();
		assertNotNull(shown(SuccessPickupDialog.class));
		assertEquals(8.0, balance(), 0.001);
		assertEquals("xiu@example.com", backend.state.find("lastAccounts", "userId", "1").get("aliAccount").getAsString());
	}

	private static WalletPickupActivity pickup(String walletPrice) {
		return AppRun.open(WalletPickupActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), WalletPickupActivity.class).putExtra("walletPrice", walletPrice));
	}

	@Test
	public void aWithdrawalToAPhoneBillNeedsTheSmsCodeSentToIt() throws Exception {
		WalletPickupActivity pickup = pickup("20.00");
		AppRun.settle();
		pickup.findViewById(R.id.tv_no_phone).performClick();
		Activity phone = AppRun.follow(pickup);
		type(phone, R.id.edit_phone, "13900000009");
		phone.findViewById(R.id.btn_get_code).performClick();
		AppRun.settle();
		assertEquals("获取验证码成功", ShadowToast.getTextOfLatestToast());
		type(phone, R.id.edit_code, backend.state.find("smsCodes", "mobile", "13900000009").get("code").getAsString());
		phone.findViewById(R.id.btn_finish).performClick();
		assertTrue(phone.isFinishing());
		back(pickup);
		assertEquals("13900000009", ((TextView) pickup.findViewById(R.id.tv_phone_num)).getText().toString());
		pickup.findViewById(R.id.checkBox_phone).performClick();
		type(pickup, R.id.edit_num, "10");
		pickup.findViewById(R.id.btn_confirm).performClick();
		AppRun.settle();
		assertNotNull(shown(SuccessPickupDialog.class));
		assertEquals(10.0, balance(), 0.001);
	}

	@Test
	public void withdrawalsNeedTenYuanAMethodAndTheRightCode() throws Exception {
		JsonObject last = new JsonObject();
		last.addProperty("userId", "1");
		last.addProperty("mobile", "13900000009");
		backend.state.list("lastAccounts").add(last);
		WalletPickupActivity poor = pickup("9.50");
		AppRun.settle();
		poor.findViewById(R.id.btn_confirm).performClick();
		assertEquals("请选择一种提现方式", ShadowToast.getTextOfLatestToast());
		poor.findViewById(R.id.checkBox_phone).performClick();
		type(poor, R.id.edit_num, "9");
		poor.findViewById(R.id.btn_confirm).performClick();
		assertEquals("亲，钱包余额大于10元方可提现", ShadowToast.getTextOfLatestToast());
		WalletPickupActivity pickup = pickup("20.00");
		AppRun.settle();
		pickup.findViewById(R.id.checkBox_phone).performClick();
		type(pickup, R.id.edit_num, "9");
		pickup.findViewById(R.id.btn_confirm).performClick();
		assertEquals("提现金额不能少于10元", ShadowToast.getTextOfLatestToast());
		AppSettings.setMsgCode("000000");
		type(pickup, R.id.edit_num, "10");
		pickup.findViewById(R.id.btn_confirm).performClick();
		AppRun.settle();
		assertEquals("申请提现失败,验证码错误", ShadowToast.getTextOfLatestToast());
		assertEquals(20.0, balance(), 0.001);
	}

	@Test
	public void theOpenedRedPacketIsInTheRedPacketLog() throws Exception {
		AppSettings.setClientId(1);
		AppSettings.setLoginType(0);
		AppSettings.setPhoneNum("13800000001");
		AppSettings.setPassword("123456");
		MainHomeActivity home = AppRun.open(MainHomeActivity.class);
		AppRun.settle();
		RedPacketDialog packet = shown(RedPacketDialog.class);
		packet.findViewById(R.id.tv_packet_get).performClick();
		AppRun.settle();
		assertEquals(20.0, balance(), 0.001);
		packet.findViewById(R.id.tv_has_get).performClick();
		Activity log = AppRun.follow(home);
		AppRun.settle();
		assertTrue(AppRun.texts(log).containsAll(java.util.Arrays.asList("1.88", "红包", "+1.88")));
		log.findViewById(R.id.right_layout).performClick();
		AppRun.withText(shown(com.hh.loseface.widget.TitleMenuDialog.class).getWindow().getDecorView(), "商城").performClick();
		assertEquals(XXiuStoreActivity.class.getName(), shadowOf(log).getNextStartedActivity().getComponent().getClassName());
	}
}
