/*
 * Tests the bounty retouch request. A form collects a photo, a requirement text and a price; a
 * free request is confirmed in a RewardDialog, while a paid one goes through PayWayDialog, either
 * from the wallet or to Alipay. setUp logs out and then logs in user "1" through PricePsJobsTest,
 * and the assertions rely on that user's wallet holding 20, since a free request leaves it at 20.
 * seekForm picks and uploads the photo before the text is typed, and demands counts the requests
 * stored in the backend.
 */
package com.hh.loseface.activity;

import static app.AppRun.shown;
import static app.AppRun.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hh.loseface.widget.PayWayDialog;
import com.hh.loseface.widget.PhotoSourceDialog;
import com.hh.loseface.widget.RewardDialog;
import com.rongc.dmx.R;

import app.AppRun;
import app.util.LoginManager;
import backend.Backend;

/** Posting a bounty retouch request against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class SeekPsJobsTest {

	private Backend backend;

	@Before
	public void setUp() {
		backend = AppRun.backend();
		// Logging out first drops any earlier login before user "1" signs in.
		LoginManager.getinstance().setLogin(false, null, -1);
		PricePsJobsTest.login(backend, "1");
	}

	/** From the play tab's retouch tile: the form with a picked photo, requirements and a price option. */
	private SeekPsActivity seekForm(String text) throws Exception {
		MainHomeActivity home = AppRun.open(MainHomeActivity.class);
		AppRun.tap(home.findViewById(R.id.btn_xplay));
		AppRun.tap(home.findViewById(R.id.ps_layout));
		SeekPsActivity seek = (SeekPsActivity) AppRun.follow(home);
		pickPhoto(seek);
		// Focus moves to the field before its text is set, as it would when a user types into it.
		seek.findViewById(R.id.edittext).requestFocus();
		((TextView) seek.findViewById(R.id.edittext)).setText(text);
		return seek;
	}

	/** Picks a photo from the gallery; it is uploaded at once. */
	private static void pickPhoto(SeekPsActivity seek) throws Exception {
		AppRun.tap(seek.findViewById(R.id.iv_upload_image));
		AppRun.tap(withText(shown(PhotoSourceDialog.class).getWindow().getDecorView(), "从相册中选择"));
		// The gallery request the tap started is answered with RESULT_OK and the picture's URI;
		// settle lets the upload that follows finish.
		Intent pick = shadowOf(seek).getNextStartedActivityForResult().intent;
		shadowOf(seek).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture()));
		AppRun.settle();
	}

	/** A picture file as the gallery would give it. */
	static Uri picture() throws Exception {
		File file = new File(app.util.StorageUtils.SAVE_DIR, "pick.png");
		// mkdirs creates the save directory if it is missing and does nothing if it already
		// exists.
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		// A blank 40 by 40 ARGB_8888 bitmap compressed at quality 100 is enough to make a valid
		// PNG.
		Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return Uri.fromFile(file);
	}


	private int demands() {
		return backend.state.list("demands").size();
	}

	@Test
	public void aRequestPaidFromTheWalletIsPublishedAndListedAsMine() throws Exception {
		SeekPsActivity seek = seekForm("换个背景");
		// Price option 1 publishes with price "5", as asserted below.
		AppRun.tap(((ViewGroup) seek.findViewById(R.id.radioGroup)).getChildAt(1));
		AppRun.tap(seek.findViewById(R.id.btn_confim));
		AppRun.settle();
		PayWayDialog pay = shown(PayWayDialog.class);
		AppRun.tap(pay.findViewById(R.id.balance_pay_layout));
		AppRun.tap(pay.findViewById(R.id.btn_order));
		AppRun.settle();
		assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
		// The wallet is charged the price: 20 minus 5 leaves 15.
		assertEquals(15.0, backend.state.find("users", "userId", "1").get("balance").getAsDouble(), 0.001);
		JsonObject d = backend.state.find("demands", "depict", "换个背景");
		assertEquals("5", d.get("price").getAsString());
		// After publishing, the form opens the user's own request list, which shows the new
		// description.
		Activity mine = AppRun.follow(seek);
		assertTrue(mine instanceof UserPricePsActivity);
		AppRun.settle();
		assertTrue(AppRun.texts(mine).contains("换个背景"));
	}

	@Test
	public void aFreeRequestIsConfirmedFirstAndPublishedWithoutPaying() throws Exception {
		SeekPsActivity seek = seekForm("P成漫画");
		AppRun.tap(seek.findViewById(R.id.iv_upload_image));
		// Choosing the camera and then cancelling it keeps the gallery picture already chosen.
		AppRun.tap(withText(shown(PhotoSourceDialog.class).getWindow().getDecorView(), "拍照"));
		shadowOf(seek).receiveResult(shadowOf(seek).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		// A price of 0 makes the form ask for confirmation in a RewardDialog instead of taking
		// payment.
		seek.findViewById(R.id.edit_price).requestFocus();
		((TextView) seek.findViewById(R.id.edit_price)).setText("0");
		AppRun.tap(seek.findViewById(R.id.btn_confim));
		RewardDialog reward = shown(RewardDialog.class);
		// The left button confirms; the demand is stored with price 0 and the uploaded photo's
		// URL, and the wallet is left untouched.
		AppRun.tap(reward.findViewById(R.id.tv_left_btn));
		AppRun.settle();
		JsonObject d = backend.state.find("demands", "depict", "P成漫画");
		assertEquals("0", d.get("price").getAsString());
		assertTrue(d.get("url").getAsString().endsWith("/files/u1.jpg"));
		assertEquals(20.0, backend.state.find("users", "userId", "1").get("balance").getAsDouble(), 0.001);
	}

	@Test
	public void aRequestLeftUnpaidAtAlipayStaysUnpublished() throws Exception {
		SeekPsActivity seek = seekForm("换脸");
		// Option 3 costs 15, the amount of the order created below.
		AppRun.tap(((ViewGroup) seek.findViewById(R.id.radioGroup)).getChildAt(3));
		AppRun.tap(seek.findViewById(R.id.btn_confim));
		AppRun.settle();
		PayWayDialog pay = shown(PayWayDialog.class);
		AppRun.tap(pay.findViewById(R.id.ali_pay_layout));
		AppRun.tap(pay.findViewById(R.id.btn_order));
		AppRun.settle();
		// An order left unpaid at Alipay fails the publish: the demand count stays at 1 and the
		// newest order keeps status "0".
		assertEquals("发布失败", ShadowToast.getTextOfLatestToast());
		assertEquals(1, demands());
		JsonObject order = backend.state.list("orders").get(backend.state.list("orders").size() - 1).getAsJsonObject();
		assertEquals("15", order.get("amount").getAsString());
		assertEquals("0", order.get("status").getAsString());
		// No follow-up screen is started.
		assertNull(AppRun.follow(seek));
	}


	/**
	 * Enters a custom amount and confirms in one step.
	 */
	private static void price(SeekPsActivity seek, String amount) {
		seek.findViewById(R.id.edit_price).requestFocus();
		((TextView) seek.findViewById(R.id.edit_price)).setText(amount);
		AppRun.tap(seek.findViewById(R.id.btn_confim));
	}

	@Test
	public void theFormChecksItsFieldsAndTheWalletMustCoverTheBounty() throws Exception {
		SeekPsActivity seek = AppRun.open(SeekPsActivity.class);
		View confirm = seek.findViewById(R.id.btn_confim);
		// The checks run in a fixed order, requirement text, picture, amount and then amount
		// format, and each toast names the first item that fails.
		AppRun.tap(confirm);
		assertEquals("请填写基本要求哦~", ShadowToast.getTextOfLatestToast());
		seek.findViewById(R.id.edittext).requestFocus();
		((TextView) seek.findViewById(R.id.edittext)).setText("换背景");
		AppRun.tap(confirm);
		assertEquals("还没选择图片哦", ShadowToast.getTextOfLatestToast());
		pickPhoto(seek);
		AppRun.tap(confirm);
		assertEquals("请选择或填写悬赏金额", ShadowToast.getTextOfLatestToast());
		// Three decimals break the two-decimal rule.
		price(seek, "1.234");
		assertEquals("请选择正确的金额，小数点后最多两位", ShadowToast.getTextOfLatestToast());
		price(seek, "0");
		// The right button of the free-request confirmation dismisses it without publishing.
		AppRun.tap(shown(RewardDialog.class).findViewById(R.id.tv_right_btn));
		assertNull(shown(RewardDialog.class));
		// 30 is more than the wallet's 20, so balance payment is refused and nothing is stored or
		// charged.
		price(seek, "30");
		AppRun.settle();
		PayWayDialog pay = shown(PayWayDialog.class);
		AppRun.tap(pay.findViewById(R.id.balance_pay_layout));
		AppRun.tap(pay.findViewById(R.id.btn_order));
		assertEquals("钱包余额不足，请再选择一种支付方式", ShadowToast.getTextOfLatestToast());
		AppRun.settle();
		assertEquals(1, demands());
		assertEquals(20.0, backend.state.find("users", "userId", "1").get("balance").getAsDouble(), 0.001);
	}
}
