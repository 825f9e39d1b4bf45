/*
 * Walks the custom painting flow from the product list through the order form, the payment screen
 * and the user's order list. It checks toasts, started intents and the orders in backend.state.
 * setUp logs in user 1, whose orders include the unpaid accountBuyId 2. An Alipay payment succeeds
 * only after PayTask.setPaid(true), and the @After method clears that again. Helpers open the form
 * and the payment screen directly, with the extras the earlier screens would pass, so each test
 * starts at the step it checks.
 */
package com.hh.loseface.activity;

import static app.AppRun.shown;
import static app.AppRun.withText;
import static com.hh.loseface.activity.StartJobsTest.all;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.hh.loseface.widget.PhotoSourceDialog;
import com.hh.loseface.widget.TitleMenuDialog;
import com.rongc.dmx.R;

import app.AppRun;
import app.util.AppSettings;
import app.util.LoginManager;
import backend.Backend;

/** Custom paintings: products, an order with its photo, paying it and the order list. */
@RunWith(RobolectricTestRunner.class)
public class PaintingOrderJobsTest {

	private Backend backend;

	@Before
	public void setUp() {
		backend = AppRun.backend();
		LoginManager.getinstance().setLogin(false, null, -1);
		PricePsJobsTest.login(backend, "1");
	}

	@After
	public void unpaid() {
		// Resetting the flag after every test keeps setPaid(true) in one test from making later
		// Alipay payments succeed.
		PayTask.setPaid(false);
	}

	/**
	 * Gives the field focus and then sets its text, as typing would.
	 */
	static void type(Activity a, int id, String text) {
		a.findViewById(id).requestFocus();
		((TextView) a.findViewById(id)).setText(text);
	}

	/**
	 * Taps the view that shows the text, or its parent when the text view itself isn't clickable,
	 * as with labels inside clickable rows.
	 */
	private static void tap(Activity a, String text) {
		View v = withText(a.getWindow().getDecorView(), text);
		AppRun.tap(v.isClickable() ? v : (View) v.getParent());
	}

	@Test
	public void theProductsOpenTheirDetailAndAPickedTypeGoesToTheOrderForm() throws Exception {
		MainHomeActivity home = AppRun.open(MainHomeActivity.class);
		AppRun.tap(home.findViewById(R.id.btn_xplay));
		AppRun.tap(home.findViewById(R.id.custom_layout));
		PersonalTailorActivity list = (PersonalTailorActivity) AppRun.follow(home);
		AppRun.settle();
		AppRun.tap(list.findViewById(R.id.right_layout));
		// The title menu's 我的订单 entry starts UserOrderActivity without leaving the product list.
		AppRun.tap(withText(shown(TitleMenuDialog.class).getWindow().getDecorView(), "我的订单"));
		assertEquals(UserOrderActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
		tap(list, "手绘头像");
		Activity detail = AppRun.follow(list);
		assertTrue(AppRun.texts(detail).containsAll(java.util.Arrays.asList("照片变手绘", "￥30-60", "原价50-90")));
		AppRun.tap(detail.findViewById(R.id.btn_order));
		// Ordering before a type is picked is refused with a toast.
		assertEquals("请选择一种定制类型", ShadowToast.getTextOfLatestToast());
		tap(detail, " 单人 ");
		// Picking the single-person type sets the price to ￥30.00, the low end of the ￥30-60
		// range.
		assertEquals("￥30.00", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
		AppRun.tap(detail.findViewById(R.id.btn_order));
		Activity form = AppRun.follow(detail);
		// The single-person type passes type 10 to the form, which hides the phone model field.
		// Type 11, used below, shows that field and requires a model.
		assertEquals("10", form.getIntent().getStringExtra("type"));
		assertEquals(View.GONE, form.findViewById(R.id.layout_phone_type).getVisibility());
	}

	private static PersonalTaiSubmitActivity form(String type) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalTaiSubmitActivity.class).putExtra("type", type);
		return AppRun.open(PersonalTaiSubmitActivity.class, intent);
	}

	/**
	 * Taps the upload image, chooses the album in the source dialog, and answers the resulting
	 * result request with SeekPsJobsTest's picture. Settling then lets the form take in the chosen
	 * image.
	 */
	private static void pickPhoto(Activity form) throws Exception {
		AppRun.tap(form.findViewById(R.id.iv_upload_image));
		AppRun.tap(withText(shown(PhotoSourceDialog.class).getWindow().getDecorView(), "从相册中选择"));
		Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
		shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(SeekPsJobsTest.picture()));
		AppRun.settle();
	}

	@Test
	public void aPhoneCaseOrderIsSubmittedWithItsPhotoAndOpensForPaying() throws Exception {
		PersonalTaiSubmitActivity form = form("11");
		AppRun.settle();
		assertEquals("100000", ((TextView) form.findViewById(R.id.textView5)).getText().toString());
		pickPhoto(form);
		type(form, R.id.edit_demand, "画成Q版");
		type(form, R.id.edit_contact, "13800000001");
		type(form, R.id.edit_contact_qq, "10001");
		type(form, R.id.edit_phone_type, "小米6");
		type(form, R.id.edit_name, "小秀");
		type(form, R.id.edit_address, "北京朝阳");
		AppRun.tap(form.findViewById(R.id.btn_submit));
		assertEquals("提交作品成功", ShadowToast.getTextOfLatestToast());
		JsonObject order = backend.state.find("orders", "depict", "画成Q版");
		// The uploaded photo's url ends in a key of backend.state.files; stripping everything up
		// to /files/ leaves that key.
		assertEquals("60.00", order.get("amount").getAsString());
		assertEquals("北京朝阳", order.get("receiveAddress").getAsString());
		assertTrue(backend.state.files.containsKey(order.get("url").getAsString().replaceAll(".*/files/", "")));
		// A successful submit finishes the form and starts the payment screen, which shows the new
		// order as 待付款.
		assertTrue(form.isFinishing());
		Activity pay = AppRun.follow(form);
		AppRun.settle();
		assertTrue(AppRun.texts(pay).containsAll(java.util.Arrays.asList("￥60.00", "手机型号 : 小米6", "收 货 人 : 小秀", "待付款")));
	}

	private static String submitted(Activity form) {
		AppRun.tap(form.findViewById(R.id.btn_submit));
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void theOrderFormChecksItsFieldsAndThePhoto() throws Exception {
		PersonalTaiSubmitActivity form = form("11");
		// Each submit stops at the first missing or bad field, so the fields are filled in order
		// and the toast moves on each time. The order is the demand, then a seven-digit phone
		// number that is rejected, then the phone model, then the photo.
		assertEquals("请输入要求", submitted(form));
		type(form, R.id.edit_demand, "画成Q版");
		type(form, R.id.edit_contact, "1380000");
		assertEquals("请输入正确的手机号码", submitted(form));
		type(form, R.id.edit_contact, "13800000001");
		type(form, R.id.edit_contact_qq, "10001");
		assertEquals("请输入手机型号", submitted(form));
		type(form, R.id.edit_phone_type, "小米6");
		type(form, R.id.edit_name, "小秀");
		type(form, R.id.edit_address, "北京朝阳");
		assertEquals("请选择一张原图", submitted(form));
		// None of the refused submits created an order; the count stays at the two orders that
		// were there before.
		assertEquals(2, backend.state.list("orders").size());
	}

	/**
	 * Opens the payment screen for one accountBuyId and settles so it loads that order.
	 */
	private static ProductOrderActivity payScreen(String accountBuyId) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductOrderActivity.class).putExtra("accountBuyId", accountBuyId);
		ProductOrderActivity pay = AppRun.open(ProductOrderActivity.class, intent);
		AppRun.settle();
		return pay;
	}

	@Test
	public void anOrderLeftUnpaidAtAlipayStaysUnpaidAndTheOrdersOpen() throws Exception {
		ProductOrderActivity pay = payScreen("2");
		AppRun.tap(pay.findViewById(R.id.btn_order));
		// Paying without a chosen method is refused.
		assertEquals("请选择一种支付方式", ShadowToast.getTextOfLatestToast());
		AppRun.tap(pay.findViewById(R.id.ali_pay_layout));
		AppRun.tap(pay.findViewById(R.id.btn_order));
		// With PayTask unpaid, Alipay reports 订购失败. The order keeps status 0 and the payment
		// screen stays open, yet the order list is still started.
		assertEquals("订购失败", ShadowToast.getTextOfLatestToast());
		assertEquals("0", backend.state.find("orders", "accountBuyId", "2").get("status").getAsString());
		assertFalse(pay.isFinishing());
		assertTrue(AppRun.follow(pay) instanceof UserOrderActivity);
	}

	@Test
	public void anOrderLeftUnpaidAtWeChatFailsThroughItsPayEntryScreen() throws Exception {
		ProductOrderActivity pay = payScreen("2");
		AppRun.tap(pay.findViewById(R.id.wx_pay_layout));
		AppRun.tap(pay, R.id.btn_order);
		Activity entry = AppRun.follow(pay);
		// WeChat payment goes through WXPayEntryActivity, which finishes itself and reports the
		// failure as a toast. The order list still opens from the payment screen afterwards.
		assertTrue(entry instanceof com.rongc.dmx.wxapi.WXPayEntryActivity);
		assertTrue(entry.isFinishing());
		assertEquals("订购失败", ShadowToast.getTextOfLatestToast());
		assertEquals("0", backend.state.find("orders", "accountBuyId", "2").get("status").getAsString());
		assertTrue(AppRun.follow(pay) instanceof UserOrderActivity);
	}

	@Test
	public void anOrderPaidAtAlipayOpensTheOrderList() throws Exception {
		PayTask.setPaid(true);
		ProductOrderActivity pay = payScreen("2");
		AppRun.tap(pay.findViewById(R.id.ali_pay_layout));
		AppRun.tap(pay.findViewById(R.id.btn_order));
		assertEquals("订购成功", ShadowToast.getTextOfLatestToast());
		// Only a successful payment finishes the payment screen.
		assertTrue(pay.isFinishing());
		assertTrue(AppRun.follow(pay) instanceof UserOrderActivity);
	}

	@Test
	@Config(qualifiers = "h1600dp")
	public void myOrdersFromTheMeTabAreCancelledDeletedPaidOrOrderedAgain() throws Exception {
		AppSettings.setLoginType(0);
		// Giving order 2 a receiver and address makes its fields findable by text, and later
		// provably gone.
		JsonObject shell = backend.state.find("orders", "accountBuyId", "2");
		shell.addProperty("receivePerson", "张三");
		shell.addProperty("receiveAddress", "北京");
		java.util.List<String> fields = java.util.Arrays.asList("手机型号 : 小米6", "收 货 人 : 张三", "北京");
		MainHomeActivity home = AppRun.open(MainHomeActivity.class);
		AppRun.settle();
		AppRun.tap(home.findViewById(R.id.btn_user));
		AppRun.tap(home.findViewById(R.id.home_order_layout));
		Activity orders = AppRun.follow(home);
		AppRun.settle();
		View root = orders.getWindow().getDecorView();
		// Order 2 is listed first as unpaid and a completed order second, so index 0 and index 1
		// pick them.
		assertEquals("待付款", ((TextView) all(root, R.id.tv_status).get(0)).getText().toString());
		assertEquals("成功定制", ((TextView) all(root, R.id.tv_status).get(1)).getText().toString());
		assertTrue(AppRun.texts(orders).containsAll(fields));
		// On the unpaid order btn_pay starts payment for it; on the completed order the same
		// button opens the product again.
		AppRun.tap(all(root, R.id.btn_pay).get(0));
		assertEquals("2", shadowOf(orders).getNextStartedActivity().getStringExtra("accountBuyId"));
		AppRun.tap(all(root, R.id.btn_pay).get(1));
		Activity again = AppRun.follow(orders);
		AppRun.settle();
		assertTrue(AppRun.texts(again).contains("照片变手绘"));

		// Cancelling sets status 3 and turns the same button into 删除订单. That button then removes
		// the order from the backend and its fields from the list.
		AppRun.tap(all(root, R.id.btn_cancel_order).get(0));
		assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
		assertEquals("3", backend.state.find("orders", "accountBuyId", "2").get("status").getAsString());
		TextView delete = (TextView) all(root, R.id.btn_cancel_order).get(0);
		assertEquals("删除订单", delete.getText().toString());
		AppRun.tap(delete);
		assertEquals("已经成功删除该订单", ShadowToast.getTextOfLatestToast());
		assertNull(backend.state.find("orders", "accountBuyId", "2"));
		assertTrue(java.util.Collections.disjoint(AppRun.texts(orders), fields));
	}

	@Test
	public void comingBackAfterLoadingMoreOrdersShowsTheFirstPageOnce() throws Exception {
		// Ten more orders make twelve in all. The first page shows ten and scrolling to the end
		// loads the other two; the extra 1 in each count is a list item that isn't an order.
		AppRun.copies(backend, "orders", "accountBuyId", "1", 10);
		UserOrderActivity orders = AppRun.open(UserOrderActivity.class);
		AppRun.settle();
		android.widget.ListView list = (android.widget.ListView) orders.findViewById(R.id.user_order_listView);
		assertEquals(10 + 1, list.getCount());
		com.hh.loseface.content.UserhomeViewTest.toEnd(list);
		AppRun.settle();
		assertEquals(12 + 1, list.getCount());
		AppRun.tap(all(orders.getWindow().getDecorView(), R.id.btn_pay).get(0));
		AppRun.follow(orders);
		// Runs onResume on the order list, as returning from the payment screen would. The count
		// back at 10 + 1 shows the first page replaced the list instead of being appended to it.
		new android.app.Instrumentation().callActivityOnResume(orders);
		AppRun.settle();
		assertEquals(10 + 1, list.getCount());
	}
}
